/*
 * Finish callback that, whatever flag onFinish receives, stores the captured animation view as the
 * widget's first gift gallery view and then asks the widget to show the gift gallery in the
 * captured layout with the captured message and animated flag.
 */
package app.ui;

import X._154m;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.model.message.GiftGalleryMessage;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

public final class GiftGalleryFinishListener implements FinishCallback6 {

    public final LiveRoomUserInfoWidget widget;

    public final _154m animationView;

    public final FrameLayout layout;

    public final GiftGalleryMessage message;

    public final boolean isAnimated;

    public GiftGalleryFinishListener(LiveRoomUserInfoWidget widget, _154m animationView, FrameLayout frameLayout, GiftGalleryMessage giftGalleryMessage, boolean z) {
        this.widget = widget;
        this.animationView = animationView;
        this.layout = frameLayout;
        this.message = giftGalleryMessage;
        this.isAnimated = z;
    }

    @Override
    public final void onFinish(boolean z) {
        // Assigned before showGiftGallery runs, so the widget already holds this view during that
        // call.
        widget.firstGiftGalleryView = animationView;
        widget.showGiftGallery(layout, message, isAnimated);
    }
}
