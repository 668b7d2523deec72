/*
 * Listens for the promotion label image load started by LivePreviewPromotionBinder.bindPreview. On
 * failure it hides the label and draws the first line as text into the stored root through
 * bindFirstLine. Start and success do nothing, so the label stays shown and the text hidden, as
 * bindPreview left them.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.feed.model.live.OecLivePreviewRoomData;

public final class PromotionImageCallback extends ImageLoadListener {

    public final SmartImageView imageView;

    public final LivePreviewPromotionBinder binder;

    /**
     * The inflated preview layout that holds the first-line text view; bindFirstLine does nothing
     * if it is null.
     */
    public final View root;

    public final OecLivePreviewRoomData roomData;

    public PromotionImageCallback(SmartImageView smartImageView, LivePreviewPromotionBinder livePreviewPromotionBinder, View view, OecLivePreviewRoomData oecLivePreviewRoomData) {
        this.imageView = smartImageView;
        this.binder = livePreviewPromotionBinder;
        this.root = view;
        this.roomData = oecLivePreviewRoomData;
    }

    @Override
    public final void onImageLoadFailed(Uri uri, View view, Throwable th) {
        SmartImageView smartImageView = this.imageView;
        if (smartImageView != null) {
            ViewVisibilityUtils.hide(smartImageView);
        }
        LivePreviewPromotionBinder.bindFirstLine(this.root, this.roomData);
    }

    @Override
    public final void onImageLoadStart(Uri uri, View view) {
    }

    @Override
    public final void onImageLoaded(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
    }
}
