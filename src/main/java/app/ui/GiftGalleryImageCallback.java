/*
 * Receives a loaded Lottie composition and stores its image map on the widget. It renders the
 * title view into a bitmap, mirrored for RTL, and places it in the title image slot. It then hides
 * the title view and starts the gallery animation.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.model.message.GiftGalleryMessage;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class GiftGalleryImageCallback implements Function1 {
    public final LiveRoomUserInfoWidget widget;
    public final boolean useAltImage;
    public final FrameLayout layout;
    public final GiftGalleryMessage message;

    public GiftGalleryImageCallback(FrameLayout layout, GiftGalleryMessage message, LiveRoomUserInfoWidget widget, boolean useAltImage) {
        this.widget = widget;
        this.useAltImage = useAltImage;
        this.layout = layout;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj) {
        LottieComposition2 composition = (LottieComposition2) obj;
        // Any failure here is swallowed, and the animation below still starts, possibly without
        // the title bitmap.
        try {
            Map<String, BitmapRequest2> images = composition.images;
            // The map is stored first, because the animation task later reads its icon slots from
            // this same map.
            this.widget.giftGalleryImages = images;
            Bitmap bitmap = ViewUtils10.renderTitleBitmap(this.widget.getContext(), this.widget.titleView);
            // if rtl
            if (DisplayUtils3.isRtl()) {
                bitmap = LiveRoomUserInfoWidget.mirrorBitmap(bitmap);
            }
            BitmapRequest2 request = images.get(this.useAltImage ? "image_176" : "image_43");
            if (request != null) {
                request.bitmap = bitmap;
            }
            // The title view is hidden only after its bitmap is captured, so hiding it does not
            // blank the captured image.
            ViewVisibility4.setVisibility(8, this.widget.titleView);
        } catch (Exception e) {
        }
        this.widget.realStartGiftGalleryAnimation(this.layout, this.message, this.useAltImage);
        return null;
    }
}
