/*
 * Routes one callback value to one of eight handlers, chosen by the kind passed at construction,
 * and wraps each handler's work in a TraceLogger begin/end pair with its own label. The handlers
 * cover several cases. A report-reason response may show a toast. Widget detach and lifecycle
 * errors are logged and sent to the error reporter. An audience task error is reported with its
 * message. A filter-message error may show a prompt. The handlers are static and receive the
 * consumer instance, but none of them reads its state, so one instance can take any number of
 * values.
 */
package Y;

import app.ui.ApiServerException;
import app.ui.CommonParams6;
import app.ui.Consumer2;
import app.ui.ErrorReporter18;
import app.ui.Logger26;
import app.ui.ToastUtils;
import app.ui.TraceLogger;

import android.text.TextUtils;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdkapi.depend.model.report.ReportCommitData;

import java.util.HashMap;
import java.util.Map;

public class ActionHandlerConsumer implements Consumer2 {
    /**
     * Picks the handler in accept and stays fixed for the life of the instance; values outside 0
     * to 7 make accept do nothing.
     */
    public final int kind;
    public ActionHandlerConsumer(int kind) {
        this.kind = kind;
    }

    public ActionHandlerConsumer(long value, int extra, int kind) {
        this.kind = kind;
    }

    /**
     * Expects obj to be a BaseResponse whose data, when present, is a ReportCommitData; otherwise
     * the cast throws ClassCastException. A toast appears only when the response, data and desc
     * are all non-null and desc is non-empty, so a blank desc is dropped without notice.
     */
    public static final void onReportReason(ActionHandlerConsumer actionHandlerConsumer, Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        TraceLogger.begin("ActionHandlerService@321b.postReportReason$1L");
        if (baseResponse != null && baseResponse.data != null && !TextUtils.isEmpty(((ReportCommitData) baseResponse.data).desc)) {
            ToastUtils.showToast(((ReportCommitData) baseResponse.data).desc);
            // The trace span is closed on both branches, so it ends whether or not a toast was
            // shown.
            TraceLogger.end("ActionHandlerService@321b.postReportReason$1L");
        } else {
            TraceLogger.end("ActionHandlerService@321b.postReportReason$1L");
        }
    }

    public static final void onWidgetDetachFailed(ActionHandlerConsumer actionHandlerConsumer, Object obj) {
        String str = (String) obj;
        TraceLogger.begin("PortraitAudienceInteractionFragment@93b7.onDestroyInner$1L");
        // A null message becomes the empty string, so both the log line and the RuntimeException
        // carry non-null text.
        Logger26.logError("Widget Failed to Detach", str == null ? "" : str);
        // The RuntimeException only carries the message to the error reporter; it is never thrown.
        ErrorReporter18.report("Widget Failed to Detach", new RuntimeException(str == null ? "" : str));
        TraceLogger.end("PortraitAudienceInteractionFragment@93b7.onDestroyInner$1L");
    }

    public static final void onWidgetLifecycleError(ActionHandlerConsumer actionHandlerConsumer, Object obj) {
        String str = (String) obj;
        TraceLogger.begin("PortraitAudienceInteractionFragment@93b7.onDestroyInner$2L");
        Logger26.logError("Widget Lifecycle", str == null ? "" : str);
        ErrorReporter18.report("Widget Lifecycle", new RuntimeException(str == null ? "" : str));
        TraceLogger.end("PortraitAudienceInteractionFragment@93b7.onDestroyInner$2L");
    }

    /**
     * obj must be a non-null Throwable, since getMessage is called on it without a check.
     */
    public static final void onAudienceTaskError(ActionHandlerConsumer actionHandlerConsumer, Object obj) {
        Throwable th = (Throwable) obj;
        TraceLogger.begin("RoomTaskController@30d2.onCreate$1$accept$2L");
        HashMap hashMap = new HashMap<>();
        // getMessage may return null; HashMap accepts a null value, so the error_msg key is still
        // present.
        hashMap.put("error_msg", th.getMessage());
        ErrorReporter18.reportWithCode(1, "ttlive_audience_task_report", hashMap);
        TraceLogger.end("RoomTaskController@30d2.onCreate$1$accept$2L");
    }

    public static final void onFilterMessageError(ActionHandlerConsumer actionHandlerConsumer, Object obj) {
        Throwable th = (Throwable) obj;
        TraceLogger.begin("PublicScreenPresenter@c5a7.updateFilterMessage$2L");
        // Only ApiServerException supplies a prompt to show; any other Throwable leaves nothing
        // but the trace span.
        if (th instanceof ApiServerException) {
            ToastUtils.showToast(((ApiServerException) th).getPrompt());
        }
        TraceLogger.end("PublicScreenPresenter@c5a7.updateFilterMessage$2L");
    }

    public static final void onScreenStatusChange(ActionHandlerConsumer actionHandlerConsumer, Object obj) {
        TraceLogger.begin("GameLiveRoomStatusMonitor@9840.changeSreenStatus$4");
        Map<String, Object> params = CommonParams6.params;
        TraceLogger.end("GameLiveRoomStatusMonitor@9840.changeSreenStatus$4");
    }

    public static final void onScreenStatusChangeDone(ActionHandlerConsumer actionHandlerConsumer, Object obj) {
        TraceLogger.begin("GameLiveRoomStatusMonitor@9840.changeSreenStatus$5");
        Map<String, Object> params = CommonParams6.params;
        TraceLogger.end("GameLiveRoomStatusMonitor@9840.changeSreenStatus$5");
    }

    public static final void onMemberMessageConsumed(ActionHandlerConsumer actionHandlerConsumer, Object obj) {
        TraceLogger.begin("MemberMessageModel@4074.onConsume$1L$2L");
        TraceLogger.end("MemberMessageModel@4074.onConsume$1L$2L");
    }

    @Override
    public final void accept(Object value) {
        // Each case forwards the value unchanged, and the handler casts it to the type it expects.
        switch (kind) {
            case 0:
                onReportReason(this, value);
                break;
            case 1:
                onWidgetDetachFailed(this, value);
                break;
            case 2:
                onWidgetLifecycleError(this, value);
                break;
            case 3:
                onAudienceTaskError(this, value);
                break;
            case 4:
                onFilterMessageError(this, value);
                break;
            case 5:
                onScreenStatusChange(this, value);
                break;
            case 6:
                onScreenStatusChangeDone(this, value);
                break;
            case 7:
                onMemberMessageConsumed(this, value);
                break;
            default:
        }
    }

}
