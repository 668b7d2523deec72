/*
 * Carries two strings to one of three actions chosen by $t: info log, debug log, or a
 * DetailStatistics post, each between trace markers. Only the statistics post filters throwables
 * through ExceptionFilter; the log bodies let them propagate.
 */
package Y;

import app.ui.DetailStatistics;
import app.ui.ExceptionFilter;
import app.ui.Logger26;
import app.ui.TraceLogger;

public class ARunnableS1S2000000_5 implements Runnable {
    // Selects which captured lambda body run() executes.
    public final int $t;
    public String s0;
    public String s1;

    /**
     * This form fixes s0 to "detail_header_render", so only s1 and the mode vary.
     */
    public ARunnableS1S2000000_5(final String s1, final int t) {
        this.$t = t;
        this.s0 = "detail_header_render";
        this.s1 = s1;
    }

    public ARunnableS1S2000000_5(final String s0, final String s1, final int t) {
        this.$t = t;
        this.s0 = s0;
        this.s1 = s1;
    }

    /**
     * Copies both strings before the begin marker, then logs them at info level.
     */
    public static final void run$0(ARunnableS1S2000000_5 runnable) {
        final String s0 = runnable.s0;
        final String s1 = runnable.s1;
        TraceLogger.begin("TraceLogger@e3a7.i$2L");
        Logger26.info(s0, s1);
        TraceLogger.end("TraceLogger@e3a7.i$2L");
    }

    public static final void run$1(ARunnableS1S2000000_5 runnable) {
        final String s0 = runnable.s0;
        final String s1 = runnable.s1;
        TraceLogger.begin("TraceLogger@e3a7.d$1L");
        Logger26.debug(s0, s1);
        TraceLogger.end("TraceLogger@e3a7.d$1L");
    }

    public static final void run$2(ARunnableS1S2000000_5 runnable) {
        TraceLogger.begin("DetailStatistics@5d51.postEnd$1");
        try {
            // A throwable that ExceptionFilter does not report as handled is rethrown and skips
            // the end marker.
            DetailStatistics.post(runnable.s0, runnable.s1);
        }
        catch (Throwable t) {
            if (!ExceptionFilter.isHandled(t)) {
                throw t;
            }
        }
        TraceLogger.end("DetailStatistics@5d51.postEnd$1");
    }

    @Override
    public final void run() {
        // Any $t outside 0 to 2 does nothing.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            default:
                return;
        }
    }
    
    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
