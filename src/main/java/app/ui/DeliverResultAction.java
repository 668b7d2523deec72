/*
 * Delivers a request's result on the calling thread, which RequestResultListener and
 * ChainedSuccessCallback make the UI thread. A null value becomes a COMMON_RESPONSE_INVALID error,
 * any other value goes to onSuccess2, and onFinally runs last in both cases.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeliverResultAction extends Lambda implements Function0 {
    public final Object value;
    public final ResultCallback74<Object> callback;
    public final PendingRequest2<Object> request;

    public DeliverResultAction(Object value, ResultCallback74<Object> callback, PendingRequest2<Object> pendingRequest2) {
        super(0);
        this.value = value;
        this.callback = callback;
        this.request = pendingRequest2;
    }

    @Override
    public final Object invoke() {
        // Null covers both a missing result mapper and one that produced nothing, because
        // RequestResultListener passes null in those cases.
        if (this.value == null) {
            ResultCallback74<Object> resultCallback74 = this.callback;
            if (resultCallback74 != null) {
                resultCallback74.onError(LinkCoreError.Companion.getCOMMON_RESPONSE_INVALID(),
                        new Throwable("The response is null or invalid."));
            }
        } else {
            ResultCallback74<Object> resultCallback742 = this.callback;
            if (resultCallback742 != null) {
                resultCallback742.onSuccess2(this.value);
            }
        }
        // onFinally runs after the callback, so it runs once the result or error has been handed
        // over.
        Function0<Unit> function02 = this.request.onFinally;
        if (function02 != null) {
            function02.invoke();
        }
        return Unit.INSTANCE;
    }
}
