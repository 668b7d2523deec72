/*
 * Receives a link-mic request's success or failure and routes it to its PendingRequest2 on the UI
 * thread. On success, the request's resultMapper turns the invoke id and response into a value. If
 * a second-stage mapper was given, that value goes to it along with a ChainedSuccessCallback that
 * finishes delivery; otherwise the value is delivered directly.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RequestResultListener implements LinkMicCallback3 {
    public final Function2<Object, Function1<Object, Unit>, Unit> mapper;

    public final PendingRequest2<Object> request;

    public RequestResultListener(PendingRequest2<Object> request, Function2<Object, ? super Function1<Object, Unit>, Unit> mapper) {
        this.request = request;
        this.mapper = (Function2<Object, Function1<Object, Unit>, Unit>) (Function2) mapper;
    }

    @Override
    public final void onSuccess(LinkMicReqSuccessModel value) {
        TrackerLogger.logMessage(6, this.request.name + ", onSuccess, value = " + value, this.request.tag);
        // A disposed request has had its callbacks cleared, so its success is only logged.
        if (this.request.isDisposed()) {
            return;
        }
        String taskId = value.invokeId;
        Function2<Object, Function1<Object, Unit>, Unit> function2 = this.mapper;
        if (function2 != null) {
            PendingRequest2<Object> pending2 = this.request;
            Function2<? super String, ? super LinkMicReqResponse, ?> resultMapper = pending2.resultMapper;
            if (resultMapper != null) {
                Object mapped = resultMapper.invoke(taskId, value.response);
                // Only a non-null mapped value reaches the second-stage mapper. A missing
                // resultMapper or a null result falls through to a null delivery, which
                // DeliverResultAction reports as an invalid response.
                if (mapped != null) {
                    function2.invoke(mapped, new ChainedSuccessCallback(this, pending2));
                    return;
                }
            }
            ResultCallback74<Object> callback = pending2.callback;
            MainThreadUtils.runOnUiThread(new DeliverResultAction(null, callback, this.request));
            return;
        }
        Function2<? super String, ? super LinkMicReqResponse, ?> resultMapper = this.request.resultMapper;
        // Without a second-stage mapper, a missing resultMapper also yields null and so an
        // invalid-response error.
        Object mapped = resultMapper != null ? resultMapper.invoke(taskId, value.response) : null;
        PendingRequest2<Object> pending22 = this.request;
        ResultCallback74<Object> callback = pending22.callback;
        MainThreadUtils.runOnUiThread(new DeliverResultAction(mapped, callback, pending22));
    }

    @Override
    public final void onFail(LinkMicReqFailedModel error) {
        TrackerLogger.logMessage(7, this.request.name + ", fail, error=" + error.error.errCode + ", throwable=" + error.error.cause, null);
        // The caller of a disposed request is not told of the failure; only a non-empty error
        // message is shown through LogErrorAction.
        if (this.request.isDisposed()) {
            RtcErrorInfo errorInfo = error.error;
            if (errorInfo != null) {
                String str = errorInfo.errorMsg;
                if (str != null && str.length() != 0) {
                    MainThreadUtils.runOnUiThread(new LogErrorAction(errorInfo));
                }
            }
            return;
        }
        MainThreadUtils.runOnUiThread(new DeliverErrorAction(this.request, error));
    }
}
