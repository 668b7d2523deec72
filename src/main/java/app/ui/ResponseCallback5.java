package app.ui;

import com.bytedance.im.core.proto.Response;

/**
 * Both dispatch indices do the same thing. Success passes only result.body to arg0, and outcome is
 * not read. A failure becomes an error through ErrorUtils.fromThrowable.
 */
public class ResponseCallback5 implements ErrorCallback {
    public final int dispatchIndex; public Object arg0;
    public ResponseCallback5(SendCallbackDispatcher dispatcher, int i) { this.dispatchIndex = i; this.arg0 = dispatcher; }
    @Override public final void onResponse(RequestOutcome<Response> outcome, ApiResult<Response> result) {
        switch (dispatchIndex) {
            case 0: { // forward the response body to the callback
                ((ResultCallback) arg0).onSuccess(result.body);
                break;
            }
            case 1: { // forward the response body to the callback
                ((ResultCallback) arg0).onSuccess(result.body);
                break;
            }
        }
    }
    @Override public final void onFailure(RequestOutcome<Response> outcome, Throwable err) {
        switch (dispatchIndex) {
            case 0: { // forward the failure as an error to the callback
                ((ResultCallback) arg0).onError(ErrorUtils.fromThrowable(err));
                break;
            }
            case 1: { // forward the failure as an error to the callback
                ((ResultCallback) arg0).onError(ErrorUtils.fromThrowable(err));
                break;
            }
        }
    }
}
