/*
 * Runs one of four small deferred jobs that all read the same two string fields, whose meaning
 * depends on taskType. Job 0 tracks a feed data-change event. Job 1 forwards both strings to
 * Logger26. Jobs 2 and 3 update a prefetch HTML status entry, looked up by key, to record a
 * missing intercept source or a redirect. Jobs 0, 2 and 3 swallow throwables that ExceptionFilter
 * reports as handled, while job 1 has no such guard.
 */
package Y;

import X.ExceptionFilter;
import X.JsonUtils8;
import X.EventTracker43;
import X.Logger26;
import X.PrefetchHtmlStatusInfo;
import X.PrefetchHtmlStatusStore;
import X.TraceLogger;

import kotlin.Pair;

public class ARunnableS2S2000000_10 implements Runnable {

    /**
     * Both switch branches assign the same fields, so every task type ends up with diffType = str
     * and requestId = str2.
     */
    public ARunnableS2S2000000_10(String str, String str2, int i) {
        this.taskType = i;
        switch (i) {
            case 0:
            case 2:
            case 3:
                this.diffType = str;
                this.requestId = str2;
                break;
            default:
                this.diffType = str;
                this.requestId = str2;
                break;
        }
    }

    /**
     * Sends the "feed_data_change" event as JSON. It has fixed enter_from and rule values, a count
     * of 1, and the two stored strings.
     */
    public final void reportDataChange() {
        EventTracker43.trackText2ImageJson("feed_data_change", JsonUtils8.build(new Pair[]{new Pair<String, Object>("enter_from", "homepage_hot"), new Pair<String, Object>("rule", "insert"), new Pair<String, Object>("count", 1), new Pair<String, Object>("diff_type", (String) diffType), new Pair<String, Object>("request_id", (String) requestId)}));
    }

    // Selects which run$N body runs.
    public final int taskType;
    /**
     * Holds the diff type for task 0, the first log argument for task 1, and the status-map key
     * for tasks 2 and 3.
     */
    public String diffType;
    /**
     * Holds the request id for task 0, the second log argument for task 1, the intercept source
     * for task 2, and the redirect value for task 3.
     */
    public String requestId;

    public static final void run$0(ARunnableS2S2000000_10 runnable) {
        TraceLogger.begin("FeedRequestResponseMonitor@435d.recordInsertItem$1");
        try {
            runnable.reportDataChange();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("FeedRequestResponseMonitor@435d.recordInsertItem$1");
    }

    /**
     * There is no try/catch here, so a throwable from Logger26.log escapes run() and the trace end
     * is not reached.
     */
    public static final void run$1(ARunnableS2S2000000_10 runnable) {
        String str = (String) runnable.diffType;
        String str2 = (String) runnable.requestId;
        TraceLogger.begin("TraceLogger@e3a7.e$1L");
        Logger26.log(str, str2);
        TraceLogger.end("TraceLogger@e3a7.e$1L");
    }

    public static final void run$2(ARunnableS2S2000000_10 runnable) {
        TraceLogger.begin("PrefetchHTMLStatusRecorder@4c5c.recordMissingHTMLIntercept$1");
        try {
            String str = (String) runnable.diffType;
            // A null or empty key skips the lookup entirely, and a key with no entry leaves the
            // map untouched.
            if (str != null && str.length() != 0) {
                PrefetchHtmlStatusInfo prefetchHTMLStatusInfo = (PrefetchHtmlStatusInfo) PrefetchHtmlStatusStore.statusMap.get((String) runnable.diffType);
                if (prefetchHTMLStatusInfo != null) {
                    // Records requestId as the source of the missing intercept on the existing
                    // status entry. No new entry is ever created.
                    prefetchHTMLStatusInfo.missingHtmlInterceptSource = (String) runnable.requestId;
                }
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("PrefetchHTMLStatusRecorder@4c5c.recordMissingHTMLIntercept$1");
    }

    public static final void run$3(ARunnableS2S2000000_10 runnable) {
        TraceLogger.begin("PrefetchHTMLStatusRecorder@4c5c.recordRedirect$1");
        try {
            String str = (String) runnable.diffType;
            if (str != null && str.length() != 0) {
                PrefetchHtmlStatusInfo prefetchHTMLStatusInfo = (PrefetchHtmlStatusInfo) PrefetchHtmlStatusStore.statusMap.get((String) runnable.diffType);
                if (prefetchHTMLStatusInfo != null) {
                    String str2 = (String) runnable.requestId;
                    // Sets the redirected flag and the redirect URL together on the same entry, so
                    // they stay consistent.
                    prefetchHTMLStatusInfo.redirected = true;
                    prefetchHTMLStatusInfo.redirectUrl = str2;
                }
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("PrefetchHTMLStatusRecorder@4c5c.recordRedirect$1");
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            case 2:
                run$2(this);
                break;
            case 3:
                run$3(this);
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
}
