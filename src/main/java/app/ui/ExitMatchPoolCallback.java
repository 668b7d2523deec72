/*
 * Handles a successful exit-match-pool response. It logs the response, runs the onExited action
 * and reports success to an optional callback. It then records monitoring data and finally tells
 * the state's context delegate which request type and exit reason ended the match. All inputs are
 * fixed at construction and read once in accept, in that order.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitMatchPoolCallback<T> implements ValueConsumer {

    public final Function0<Unit> onExited;

    public final ResultCallback30<SettingsResponse2> callback;

    public final AnchorCoHostMonitor monitor;

    public final boolean matchSuccess;

    public final int requestType;

    public final QuickCoHostStateBase<SeiBase> state;

    public final int exitReason;

    public ExitMatchPoolCallback(Function0<Unit> function0, ResultCallback30<SettingsResponse2> resultCallback30, AnchorCoHostMonitor anchorCoHostMonitor, boolean matchSuccess, int requestType, QuickCoHostStateBase<SeiBase> quickCoHostStateBase, int exitReason) {
        this.onExited = function0;
        this.callback = resultCallback30;
        this.monitor = anchorCoHostMonitor;
        this.matchSuccess = matchSuccess;
        this.requestType = requestType;
        this.state = quickCoHostStateBase;
        this.exitReason = exitReason;
    }

    /**
     * The value is cast to BaseResponse, so any other type throws ClassCastException.
     * TraceLogger.begin and end bracket the work under the same label; if a step throws, end is
     * not reached.
     */
    @Override
    public void accept(Object o) {
        TraceLogger.begin("QuickCoHostStateBase@1dde.exitMatchPool$3");
        BaseResponse baseResponse = (BaseResponse) o;

        TraceFactory.logResponse(baseResponse, null);

        this.onExited.invoke();

        ResultCallback30<SettingsResponse2> resultCallback30 = this.callback;
        // The callback is optional; when it is null, only the other steps run. When present, it
        // always receives SettingsResponse2(0).
        if (resultCallback30 != null) {
            resultCallback30.onSuccess(new SettingsResponse2(0));
        }

        AnchorCoHostMonitor anchorCoHostMonitor = this.monitor;

        // matchSuccess is reported as 1 or 0 under "is_match_success".
        int matchSuccessValue = this.matchSuccess ? 1 : 0;
        int requestTypeValue = this.requestType;
        // autoRequest is true only when requestType is 2. Together with the request type, it
        // selects the scene value reported under "auto_match_request_scene".
        boolean autoRequest = requestTypeValue == 2;
        anchorCoHostMonitor.reportCost();
        anchorCoHostMonitor.reportResult(matchSuccessValue, "is_match_success", true);
        {
            anchorCoHostMonitor.reportResult(AnchorCoHostMonitor.getCohostScene(requestTypeValue, autoRequest), "auto_match_request_scene", true);
        }
        anchorCoHostMonitor.reportName("auto_match_cancel_succeed");
        // The delegate is notified only after all monitoring has been reported.
        this.state.context.getDelegate().onExitPool(this.requestType, this.exitReason);
        TraceLogger.end("QuickCoHostStateBase@1dde.exitMatchPool$3");
    }
}
