/*
 * Records one performance event for a page key, chosen by index: 0 marks the start of the previous
 * activity's pause and 1 marks its end, while other indexes do nothing. Both handlers ignore the
 * value passed to accept and call the same tracker with identical flags; only the event name
 * differs.
 */
package Y;

import app.ui.Consumer2;
import app.ui.EcLynxPerfTracker;
import app.ui.TraceLogger;

import android.net.Uri;

public class PrePageTrackConsumer implements Consumer2 {

    public String pageKey;
    public final int index;

    public static final void trackPauseStart(PrePageTrackConsumer consumer, Object value) {
        TraceLogger.begin("EcLynxPerfTracker@d044.trackPrePage$2");
        EcLynxPerfTracker ecLynxPerfTracker = EcLynxPerfTracker.INSTANCE;
        String str = consumer.pageKey;
        ecLynxPerfTracker.getClass();
        EcLynxPerfTracker.trackEvent(str, "pre_activity_pause_start", true, null, false);
        TraceLogger.end("EcLynxPerfTracker@d044.trackPrePage$2");
    }

    public static final void trackPauseEnd(PrePageTrackConsumer consumer, Object value) {
        TraceLogger.begin("EcLynxPerfTracker@d044.trackPrePage$3");
        EcLynxPerfTracker ecLynxPerfTracker = EcLynxPerfTracker.INSTANCE;
        String str = consumer.pageKey;
        ecLynxPerfTracker.getClass();
        EcLynxPerfTracker.trackEvent(str, "pre_activity_pause_end", true, null, false);
        TraceLogger.end("EcLynxPerfTracker@d044.trackPrePage$3");

    }


    @Override
    public final void accept(Object value) {
        switch (index) {
            case 0:
                trackPauseStart(this, value);
                break;
            case 1:
                trackPauseEnd(this, value);
                break;
        }
    }

    /**
     * The Uri argument is never stored; only pageKey and index are kept, so the Uri has no effect
     * on either event.
     */
    public PrePageTrackConsumer(Uri uri, String pageKey, int index) {
        this.index = index;
        this.pageKey = pageKey;
    }
}
