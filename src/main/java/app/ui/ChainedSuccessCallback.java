/*
 * Second-stage success callback used by RequestResultListener: it takes the value produced by the
 * listener's mapper and posts a DeliverResultAction to the UI thread, which hands the value to the
 * pending request's callback and then runs onFinally.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedSuccessCallback extends Lambda implements Function1 {
    public final RequestResultListener parent;
    public final PendingRequest2<Object> request;

    public ChainedSuccessCallback(RequestResultListener mapper, PendingRequest2<Object> pendingRequest2) {
        super(1);
        this.parent = mapper;
        this.request = pendingRequest2;
    }

    @Override
    public final Object invoke(Object obj) {
        RequestResultListener requestResultListener = this.parent;
        ResultCallback74<Object> callback = this.request.callback;
        // The callback is read at this point; if the request was disposed in the meantime it is
        // null and DeliverResultAction skips delivery.
        MainThreadUtils.runOnUiThread(new DeliverResultAction(obj, callback, requestResultListener.request));
        return Unit.INSTANCE;
    }
}
