/*
 * Callbacks for a user info widget, chosen by index, none of which inspects the received item.
 * Indices 0 to 2 read the widget's TAG and record a trace begin and end pair with nothing in
 * between, and index 3 is empty. An index outside 0 to 3 does nothing.
 */
package Y;

import app.ui.Consumer2;
import app.ui.TraceLogger;

import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

public class LiveRoomUserInfoConsumer implements Consumer2 {

    // Selects which of the callbacks below accept() runs.
    public final int index;

    public LiveRoomUserInfoConsumer(int index) {
        this.index = index;
    }

    /**
     * Records an empty trace span labelled for the onLoad step. The only effect is the trace pair.
     */
    public static final void onLoad(LiveRoomUserInfoConsumer lruic, Object item) {
        String tag = LiveRoomUserInfoWidget.TAG;
        TraceLogger.begin("LiveRoomUserInfoWidget@476a.onLoad$6L");
        TraceLogger.end("LiveRoomUserInfoWidget@476a.onLoad$6L");
    }

    /**
     * This method and the next differ only in their trace labels, which mark two separate points
     * in the gift gallery animation setup.
     */
    public static final void prepareGiftGalleryAnimationFirst(LiveRoomUserInfoConsumer lruic, Object item) {
        String tag = LiveRoomUserInfoWidget.TAG;
        TraceLogger.begin("LiveRoomUserInfoWidget@476a.prepareGiftGalleryAnimation$2L");
        TraceLogger.end("LiveRoomUserInfoWidget@476a.prepareGiftGalleryAnimation$2L");
    }

    public static final void prepareGiftGalleryAnimationSecond(LiveRoomUserInfoConsumer lruic, Object item) {
        String tag = LiveRoomUserInfoWidget.TAG;
        TraceLogger.begin("LiveRoomUserInfoWidget@476a.prepareGiftGalleryAnimation$4L");
        TraceLogger.end("LiveRoomUserInfoWidget@476a.prepareGiftGalleryAnimation$4L");
    }

    // Intentionally does nothing with the value.
    public static final void ignore(LiveRoomUserInfoConsumer lruic, Object item) {
    }

    @Override
    public final void accept(Object item) {
        // Cases 0 to 3 map one to one onto the four static methods above.
        switch (index) {
            case 0:
                onLoad(this, item);
                break;
            case 1:
                prepareGiftGalleryAnimationFirst(this, item);
                break;
            case 2:
                prepareGiftGalleryAnimationSecond(this, item);
                break;
            case 3:
                ignore(this, item);
                break;
        }

    }
}
