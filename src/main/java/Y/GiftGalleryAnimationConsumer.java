/*
 * Receives a loaded bitmap for a gift gallery animation, stores it on the LiveRoomUserInfoWidget
 * and asks the widget to play the animation. Two consumers share the captured widget, container,
 * message and animate flag: kind 0 fills giftGalleryFirstBitmap and kind 1 fills
 * giftGallerySecondBitmap. Each calls playGiftGalleryAnimation right after its own store, so the
 * widget is asked to play once per delivered bitmap, with whichever slots are filled at that
 * moment.
 */
package Y;

import common.Consumer2;
import app.ui.TraceLogger;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.model.message.GiftGalleryMessage;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

// LiveRoomUserInfoWidget — gift gallery prepare animation callbacks
//
// Each lambda stores the loaded bitmap on the widget and delegates to playGiftGalleryAnimation.

public class GiftGalleryAnimationConsumer implements Consumer2 {

    public final int kind;
    /**
     * Fields are held as Object and cast back in the handlers, so they must hold the types the
     * constructor accepts. The delivered value must be a Bitmap or null, otherwise the cast throws
     * ClassCastException.
     */
    public Object widget;
    public Object container;
    public Object message;
    public boolean animate;

    public GiftGalleryAnimationConsumer(FrameLayout container,
                                GiftGalleryMessage message,
                                LiveRoomUserInfoWidget widget,
                                boolean animate,
                                int kind) {
        this.kind = kind;
        this.widget = widget;
        this.container = container;
        this.message = message;
        this.animate = animate;
    }

    @Override
    public final void accept(Object result) {
        // Kinds other than 0 and 1 drop the bitmap without touching the widget.
        switch (kind) {
            case 0:
                acceptFirst(this, result);
                break;
            case 1:
                acceptSecond(this, result);
                break;
            default:
                break;
        }
    }

    // Assigns the loaded bitmap to the first slot, then calls playGiftGalleryAnimation.
    public static final void acceptFirst(GiftGalleryAnimationConsumer self, Object runtimeValue) {
        LiveRoomUserInfoWidget widget = (LiveRoomUserInfoWidget) self.widget;
        FrameLayout container = (FrameLayout) self.container; // gallery container view
        GiftGalleryMessage message = (GiftGalleryMessage) self.message;
        boolean animate = self.animate;
        Bitmap bitmap = (Bitmap) runtimeValue;
        String key = LiveRoomUserInfoWidget.TAG;
        // Throws NullPointerException when the widget is null, before the trace section opens or
        // any slot is written.
        widget.getClass();
        TraceLogger.begin("LiveRoomUserInfoWidget@476a.prepareGiftGalleryAnimation$1L");
        widget.giftGalleryFirstBitmap = bitmap;
        widget.playGiftGalleryAnimation(container, message, animate);
        TraceLogger.end("LiveRoomUserInfoWidget@476a.prepareGiftGalleryAnimation$1L");
    }

    // Assigns the loaded bitmap to the second slot, then calls playGiftGalleryAnimation.
    public static final void acceptSecond(GiftGalleryAnimationConsumer self, Object runtimeValue) {
        LiveRoomUserInfoWidget widget = (LiveRoomUserInfoWidget) self.widget;
        FrameLayout container = (FrameLayout) self.container;
        GiftGalleryMessage message = (GiftGalleryMessage) self.message;
        boolean animate = self.animate;
        Bitmap bitmap = (Bitmap) runtimeValue;
        String key = LiveRoomUserInfoWidget.TAG;
        // As in acceptFirst, a null widget fails here before the second slot is written or tracing
        // starts.
        widget.getClass();
        TraceLogger.begin("LiveRoomUserInfoWidget@476a.prepareGiftGalleryAnimation$3L");
        widget.giftGallerySecondBitmap = bitmap;
        widget.playGiftGalleryAnimation(container, message, animate);
        TraceLogger.end("LiveRoomUserInfoWidget@476a.prepareGiftGalleryAnimation$3L");
    }
}
