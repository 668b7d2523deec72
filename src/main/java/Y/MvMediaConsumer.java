/*
 * Two callbacks share one accept, and both ignore the incoming value. Case 0 smooth-scrolls the
 * adapter's RecyclerView to the stored position. Case 1 tells a MediaLoadListener that loading
 * failed for that position, with no media and LoadMode4.createdSource.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.Consumer2;
import app.ui.LoadMode4;
import app.ui.MvImageChooseAdapter;
import app.ui.MediaLoadListener;
import app.ui.ServiceLocator13;

public class MvMediaConsumer implements Consumer2 {
    public final int switchId;

    public Object target;
    /**
     * The adapter position to scroll to in case 0, or the item position reported to the listener
     * in case 1.
     */
    public int position;

    public MvMediaConsumer(Object target, int position, int switchId) {
        this.switchId = switchId;
        this.target = target;
        this.position = position;
    }

    public static final void acceptCase0(MvMediaConsumer consumer, Object value) {
        TraceLogger.begin("MvImageChooseAdapter@f1cb.scrollToFullyVisible$1");
        ((MvImageChooseAdapter) consumer.target).recyclerView.smoothScrollToPosition(consumer.position);
        TraceLogger.end("MvImageChooseAdapter@f1cb.scrollToFullyVisible$1");
    }

    public static final void acceptCase1(MvMediaConsumer consumer, Object value) {
        final MediaLoadListener listener = (MediaLoadListener) consumer.target;
        final int position = consumer.position;
        TraceLogger.begin("MediaManager@e18e.loadMedia$5L");
        ServiceLocator13.createdSource().isDebugConfigOpen();
        // A null listener is tolerated: nothing is reported.
        if (listener != null) {
            listener.onMediaLoaded(false, position, null, LoadMode4.createdSource);
        }
        TraceLogger.end("MediaManager@e18e.loadMedia$5L");
    }

    @Override
    public final void accept(Object value) {
        switch (switchId) {
            case 0: acceptCase0(this, value); break;
            case 1: acceptCase1(this, value); break;
        }
    }
}
