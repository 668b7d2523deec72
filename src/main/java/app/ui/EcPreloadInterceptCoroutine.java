/*
 * Forwards one intercepted network request, made of preloader, url, params and method, to
 * CcdcOcrUtils.intercept as an EcInterceptRequest. create copies the four captured values into a
 * new instance with a new continuation. invoke builds such an instance and runs it at once with
 * Unit. The body does no suspending work and returns Unit between trace begin and end markers.
 */
package app.ui;

import app.coroutine.BaseContinuation;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c="com.ss.android.ugc.aweme.ecommerce.preloader.ECPreloader$onInterceptNetworkForCommonAbility$1", f="ECPreloader.kt", l={}, m="invokeSuspend")
public final class EcPreloadInterceptCoroutine extends SuspendBlock implements Function2 {
    // The preloader travels with the request so the interceptor can reach it.
    public final PreloadManager5 preloader;
    public final String url;
    public final Map<String, Object> params;
    public final String method;

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation){
        return (SuspendContinuation<Unit>) (SuspendContinuation) new EcPreloadInterceptCoroutine(this.preloader, this.url, this.params, this.method, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2){
        return ((BaseContinuation) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj){
        TraceLogger.begin("ECPreloader@ef90.onInterceptNetworkForCommonAbility$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, so no request is forwarded in that case.
        ResultUtils.throwOnFailure(obj);
        // Each run builds one request object from the values captured at construction.
        CcdcOcrUtils.intercept(new EcInterceptRequest(this.preloader, this.url, this.params, this.method));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECPreloader@ef90.onInterceptNetworkForCommonAbility$1");
        return unit;
    }

    public EcPreloadInterceptCoroutine(PreloadManager5 preloader, String url, Map<String, ? extends Object> params, String method, SuspendContinuation<? super EcPreloadInterceptCoroutine> continuation){
        super(2, (SuspendContinuation) continuation);
        this.preloader = preloader;
        this.url = url;
        // The wildcard-typed map is cast to Map<String, Object>; the same map object is kept, not
        // copied.
        this.params = (Map<String, Object>) params;
        this.method = method;
    }
}
