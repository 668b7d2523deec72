/*
 * Coroutine body that starts an asynchronous request by enqueuing a DispersionResponseCallback on
 * a RequestOutcome. The constructor captures the request, dispersion info, a key, an error
 * callback, a business code, the url, a retry flag and a fallback function. create copies all of
 * them onto a new continuation, and invoke runs that copy's invokeSuspend immediately. The body
 * does not wait for the response: it returns Unit once the callback is queued, and the response is
 * handled by DispersionResponseCallback.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.DispersionInfo;
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.network.NetworkHelper$request$1", f = "NetworkHelper.kt", l = {}, m = "invokeSuspend")
public final class DispersionFetchBlock extends SuspendLambdaBase implements Function2 {
    public final RequestOutcome<BaseResponse<Object>> call;
    public final DispersionInfo info;
    public final String key;
    public final ErrorCallback<BaseResponse<Object>> callback;
    public final int bizCode;
    public final String url;
    public final boolean isRetry;
    // Maps a Boolean to a replacement request paired with a string; this class only forwards it to
    // the callback and does not call it.
    public final Function1<Boolean, Pair<RequestOutcome<BaseResponse<Object>>, String>> fallback;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("NetworkHelper@106c.request$1");
        SuspendIntrinsics.getSuspendedMarker();
        // A failed resume result is rethrown before anything is enqueued.
        ResultUtils.throwOnFailure(result);
        RequestOutcome<BaseResponse<Object>> requestOutcome = call;
        // With a null request nothing is sent, and the body still returns Unit.
        if (requestOutcome != null) {
            requestOutcome.enqueue(new DispersionResponseCallback(info, key, callback, bizCode, url, isRetry, fallback));
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("NetworkHelper@106c.request$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public DispersionFetchBlock(RequestOutcome<BaseResponse<Object>> requestOutcome, DispersionInfo info, String str, ErrorCallback<BaseResponse<Object>> errorCallback, int i, String str2, boolean bl, Function1<? super Boolean, ? extends Pair<? extends RequestOutcome<BaseResponse<Object>>, String>> function1, CoroutineContinuation<? super DispersionFetchBlock> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.call = requestOutcome;
        this.info = info;
        this.key = str;
        this.callback = errorCallback;
        this.bizCode = i;
        this.url = str2;
        this.isRetry = bl;
        // The cast narrows the wildcard-typed function to the field's exact type.
        this.fallback = (Function1<Boolean, Pair<RequestOutcome<BaseResponse<Object>>, String>>) (Function1) function1;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new DispersionFetchBlock(call, info, key, callback, bizCode, url, isRetry, fallback, (CoroutineContinuation) continuation);
    }
}
