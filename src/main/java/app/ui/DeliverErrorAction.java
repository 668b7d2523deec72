/*
 * Delivers a failed request's error to its ResultCallback74 and then runs the request's onFinally
 * hook. The failure model is first turned into a Throwable, preferring the request's errorMapper
 * and falling back to LinkMicDecoder.toThrowable keyed by the request name. An ApiException4 keeps
 * its own code and message, while any other throwable is reported under the COMMON_UNKNOWN code.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeliverErrorAction extends Lambda implements Function0 {
    public final PendingRequest2<Object> request;
    public final LinkMicReqFailedModel error;

    public DeliverErrorAction(PendingRequest2<Object> pendingRequest2, LinkMicReqFailedModel failure) {
        super(0);
        this.request = pendingRequest2;
        this.error = failure;
    }

    @Override
    public final Object invoke() {
        Function1<? super LinkMicReqFailedModel, ? extends Throwable> function1 = this.request.errorMapper;
        Throwable ex;
        // The fallback also applies when an errorMapper exists but returns null.
        if (function1 == null || (ex = function1.invoke(this.error)) == null) {
            ex = LinkMicDecoder.toThrowable(this.error, this.request.name);
        }
        ResultCallback74<Object> resultCallback74 = this.request.callback;
        // Every LinkCoreError built here carries 0 as its extra value.
        Long extra = 0L;
        if (ex instanceof ApiException4) {
            if (resultCallback74 != null) {
                int errCode = ((ApiException4) ex).getErrorCode();
                String rawMessage = ((ApiException4) ex).getMessage();
                // A null message is replaced by fixed text, so the LinkCoreError always gets a
                // message.
                if (rawMessage == null) {
                    rawMessage = "ApiException with null message";
                }
                resultCallback74.onError(new LinkCoreError(errCode, extra, rawMessage), ex);
            }
        } else if (resultCallback74 != null) {
            LinkCoreError unknown = LinkCoreError.Companion.getCOMMON_UNKNOWN();
            String msg = ex.getMessage();
            // Without a throwable message, the COMMON_UNKNOWN error text is used instead.
            if (msg == null) {
                msg = LinkCoreError.Companion.getCOMMON_UNKNOWN().getErrorMsg();
            }
            resultCallback74.onError(new LinkCoreError(unknown.getErrorCode(), extra, msg), ex);
        }
        // onFinally runs whether or not a callback was present.
        Function0<Unit> function0 = this.request.onFinally;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
