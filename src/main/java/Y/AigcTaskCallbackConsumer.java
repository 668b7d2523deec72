/*
 * Handles the outcome of two asynchronous AIGC network tasks, a quick-generate request and a
 * generate-more request, with one callback object whose kind picks the handler. A constructor
 * stores the task and a start timestamp. Later, accept routes each emitted value to a result
 * handler or an error handler. Result handlers store the response on the task. Every handler then
 * reports success or failure with the elapsed time to AigcReporter and calls finish on the task,
 * inside a TraceLogger begin/end pair.
 */
package Y;

import X.AigcEventType2;
import X.AigcQuickGenerateMoreTask;
import X.AigcQuickRequestTask;
import X.AigcReportStatus;
import X.AigcReporter;
import X.Consumer2;
import X.TraceLogger;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.aigc.ResponseQuickGenerate;

public class AigcTaskCallbackConsumer implements Consumer2 {
    /**
     * Selects the handler in accept: 0 and 1 need an AigcQuickGenerateMoreTask, and 2 and 3 need
     * an AigcQuickRequestTask, because the handlers cast task to that type. A mismatched kind and
     * task throw ClassCastException on the first callback.
     */
    public final int kind;
    /**
     * Every handler subtracts this from SystemClock.elapsedRealtime, so it must come from that
     * same millisecond clock. For example, a start of 10000 and a callback at 10450 report 450.
     */
    public long startTime;
    public Object task;

    /**
     * Both switch branches store the same two values, so kind changes only the dispatch in accept,
     * not how the object is built.
     */
    public AigcTaskCallbackConsumer(long timeStamp, AigcQuickRequestTask task, int kind) {
        this.kind = kind;
        switch (2 - kind) {
            case 0:
                this.task = task;
                this.startTime = timeStamp;
                return;
            default:
                this.startTime = timeStamp;
                this.task = task;
                return;
        }
    }

    /**
     * Same as the other constructor: either branch stores task and timestamp alike.
     */
    public AigcTaskCallbackConsumer(long timeStamp, AigcQuickGenerateMoreTask task, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.task = task;
                this.startTime = timeStamp;
                return;
            default:
                this.startTime = timeStamp;
                this.task = task;
                return;
        }
    }

    /**
     * Writes the response onto the task before reporting, so the failure branch reads the same
     * object back from the task. A null response or any nonzero status_code counts as failure.
     */
    public static final void onGenerateMoreResult(AigcTaskCallbackConsumer consumer, Object value) {
        TraceLogger.begin("AIGCQuickGenerateMoreTask@5219.start$1");
        ResponseQuickGenerate aigcResult = (ResponseQuickGenerate) value;
        ((AigcQuickGenerateMoreTask) consumer.task).aigcResult = aigcResult;
        if (aigcResult == null || aigcResult.status_code != 0) {
            AigcReporter reporter = AigcReporter.INSTANCE;
            AigcEventType2 eventType = AigcEventType2.AIGC_NET_GEN_MORE;
            AigcReportStatus status = AigcReportStatus.FAIL;
            Long SystemClockElapsedRealtime = SystemClock.elapsedRealtime() - consumer.startTime;
            // StringBuilder turns the status code into text, or into "null" when the response is
            // null. For example, status_code 1003 becomes "1003".
            StringBuilder sb = new StringBuilder();
            ResponseQuickGenerate aigcResult2 = ((AigcQuickGenerateMoreTask) consumer.task).aigcResult;
            sb.append(aigcResult2 != null ? Integer.valueOf(aigcResult2.status_code) : null);
            String string = sb.toString();
            ResponseQuickGenerate aigcResult3 = ((AigcQuickGenerateMoreTask) consumer.task).aigcResult;
            AigcReporter.report(reporter, eventType, status, SystemClockElapsedRealtime, null, string, aigcResult3 != null ? aigcResult3.status_msg : null, 8);
        } else {
            AigcReporter.report(AigcReporter.INSTANCE, AigcEventType2.AIGC_NET_GEN_MORE, AigcReportStatus.SUCCESS, Long.valueOf(SystemClock.elapsedRealtime() - consumer.startTime), null, null, null, 56);
        }
        ((AigcQuickGenerateMoreTask) consumer.task).finish();
        TraceLogger.end("AIGCQuickGenerateMoreTask@5219.start$1");
    }

    /**
     * The emitted value must be a Throwable. Its message, which may be null, is the only detail
     * reported, and no response is stored on the task.
     */
    public static final void onGenerateMoreError(AigcTaskCallbackConsumer consumer, Object value) {
        TraceLogger.begin("AIGCQuickGenerateMoreTask@5219.start$2");
        Throwable th = (Throwable) value;
        AigcReporter.report(AigcReporter.INSTANCE, AigcEventType2.AIGC_NET_GEN_MORE, AigcReportStatus.FAIL, Long.valueOf(SystemClock.elapsedRealtime() - consumer.startTime), null, null, th.getMessage(), 24);
        ((AigcQuickGenerateMoreTask) consumer.task).finish();
        TraceLogger.end("AIGCQuickGenerateMoreTask@5219.start$2");
    }

    /**
     * Same flow as onGenerateMoreResult, but reported under AIGC_NET_FAST_GEN and finishing the
     * AigcQuickRequestTask instead.
     */
    public static final void onQuickRequestResult(AigcTaskCallbackConsumer consumer, Object value) {
        TraceLogger.begin("AIGCQuickRequestTask@b492.start$1");
        ResponseQuickGenerate aigcResult = (ResponseQuickGenerate) value;
        ((AigcQuickRequestTask) consumer.task).aigcResult = aigcResult;
        if (aigcResult == null || aigcResult.status_code != 0) {
            AigcReporter reporter = AigcReporter.INSTANCE;
            AigcEventType2 eventType = AigcEventType2.AIGC_NET_FAST_GEN;
            AigcReportStatus status = AigcReportStatus.FAIL;
            Long SystemClockElapsedRealtime = SystemClock.elapsedRealtime() - consumer.startTime;
            StringBuilder sb = new StringBuilder();
            ResponseQuickGenerate aigcResult2 = ((AigcQuickRequestTask) consumer.task).aigcResult;
            sb.append(aigcResult2 != null ? Integer.valueOf(aigcResult2.status_code) : null);
            String string = sb.toString();
            ResponseQuickGenerate aigcResult3 = ((AigcQuickRequestTask) consumer.task).aigcResult;
            AigcReporter.report(reporter, eventType, status, SystemClockElapsedRealtime, null, string, aigcResult3 != null ? aigcResult3.status_msg : null, 8);
        } else {
            AigcReporter.report(AigcReporter.INSTANCE, AigcEventType2.AIGC_NET_FAST_GEN, AigcReportStatus.SUCCESS, Long.valueOf(SystemClock.elapsedRealtime() - consumer.startTime), null, null, null, 56);
        }
        ((AigcQuickRequestTask) consumer.task).finish();
        TraceLogger.end("AIGCQuickRequestTask@b492.start$1");
    }

    /**
     * Error counterpart for the quick request: reports the Throwable message under
     * AIGC_NET_FAST_GEN, then finishes the task.
     */
    public static final void onQuickRequestError(AigcTaskCallbackConsumer consumer, Object value) {
        TraceLogger.begin("AIGCQuickRequestTask@b492.start$2");
        Throwable th = (Throwable) value;
        AigcReporter.report(AigcReporter.INSTANCE, AigcEventType2.AIGC_NET_FAST_GEN, AigcReportStatus.FAIL, Long.valueOf(SystemClock.elapsedRealtime() - consumer.startTime), null, null, th.getMessage(), 24);
        ((AigcQuickRequestTask) consumer.task).finish();
        TraceLogger.end("AIGCQuickRequestTask@b492.start$2");
    }

    @Override
    public final void accept(Object r) {
        // A kind outside 0 to 3 matches no case, so the value is dropped with nothing reported and
        // finish is not called.
        switch (kind) {
            case 0:
                onGenerateMoreResult(this, r);
                break;
            case 1:
                onGenerateMoreError(this, r);
                break;
            case 2:
                onQuickRequestResult(this, r);
                break;
            case 3:
                onQuickRequestError(this, r);
                break;
        }
    }
}
