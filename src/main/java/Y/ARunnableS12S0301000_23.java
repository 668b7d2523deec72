/*
 * Carries two deferred callbacks, chosen by type. Both read target, index, videoInfo and callback.
 * Type 0 sends a live player event to the player's current listener. Type 1 passes a report
 * service, an index, video info and response info to a static reporting method. For type 0, the
 * videoInfo field holds the event source and callback holds the event's extra argument.
 */
package Y;

import X.ExceptionFilter;
import X.LiveEventSource;
import X.LivePlayerEventHandler;
import X.PlayerEventListener15;
import X.TraceLogger;
import X.VideoResponseInfo;

import com.ss.android.ugc.aweme.playereventreporter.VideoInfo;
import com.ss.android.ugc.aweme.simreporterdt.SimDtReportService;

public class ARunnableS12S0301000_23 implements Runnable {
    public Object target;
    // Selects which run$N body this instance executes
    public final int type;
    public Object videoInfo;
    public Object callback;
    public int index;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ARunnableS12S0301000_23.run$0(this);
                return;
            case 1:
                ARunnableS12S0301000_23.run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.type + "_" + super.toString();
    }

    /**
     * Argument order is target, index, videoInfo, callback, then type.
     */
    public ARunnableS12S0301000_23(Object obj, int i, Object obj2, Object obj3, int i2) {
        this.type = i2;
        this.target = obj;
        this.index = i;
        this.videoInfo = obj2;
        this.callback = obj3;
    }

    /**
     * The listener is looked up when the task runs, so an event is dropped if the listener was
     * cleared in the meantime. There is no try, so an exception from onEvent skips
     * TraceLogger.end.
     */
    public static final void run$0(ARunnableS12S0301000_23 aRunnableS12S0301000_23) {
        TraceLogger.begin("TTLivePlayerBase@8765.<field>$1$onEvent$1L");
        LiveEventSource eventSource = (LiveEventSource) aRunnableS12S0301000_23.videoInfo;
        int i = aRunnableS12S0301000_23.index;
        PlayerEventListener15 playerEventListener15 = ((LivePlayerEventHandler) aRunnableS12S0301000_23.target).player.eventListener;
        if (playerEventListener15 != null) {
            playerEventListener15.onEvent(eventSource, i, aRunnableS12S0301000_23.callback);
        }
        TraceLogger.end("TTLivePlayerBase@8765.<field>$1$onEvent$1L");
    }

    public static final void run$1(ARunnableS12S0301000_23 aRunnableS12S0301000_23) {
        // Unwraps the fields into the types the service method expects; this body adds no trace or
        // error filter.
        SimDtReportService._lambda$semisugar$reportVideoResponse$lambda$9$0((SimDtReportService) aRunnableS12S0301000_23.target, aRunnableS12S0301000_23.index, (VideoInfo) aRunnableS12S0301000_23.videoInfo, (VideoResponseInfo) aRunnableS12S0301000_23.callback);
    }
}
