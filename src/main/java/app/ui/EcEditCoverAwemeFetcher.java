/*
 * Suspend lambda that takes the first registered DetailApiProxy service and fetches an Aweme by
 * the captured id, returning the outcome as a boxed Result instead of throwing. No registered
 * service gives a successful Result holding null; any throwable becomes a failed Result. The work
 * runs inline between the tracer calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.api.DetailApiProxy;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.vechoosecover.jsb.EcEditVideoCoverMethod$handle$1$awemeDeferred$1", f = "EcEditVideoCoverMethod.kt", l = {}, m = "invokeSuspend")
public final class EcEditCoverAwemeFetcher extends SuspendLambda implements Function2 {
    // Receiver value handed to create, kept on the new instance.
    public Object L$0;
    public final String $awemeId;

    public EcEditCoverAwemeFetcher(String str, Continuation<? super EcEditCoverAwemeFetcher> continuation) {
        super(2, continuation);
        this.$awemeId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        EcEditCoverAwemeFetcher ecEditCoverAwemeFetcher = new EcEditCoverAwemeFetcher(this.$awemeId, continuation);
        // Each new instance carries the receiver it was created with.
        ecEditCoverAwemeFetcher.L$0 = obj;
        return (Continuation<Unit>) (Continuation) ecEditCoverAwemeFetcher;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Each call starts a fresh instance with Unit as its initial result.
        return ((EcEditCoverAwemeFetcher) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("EcEditVideoCoverMethod@c5a1.handle$1$awemeDeferred$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        String str = this.$awemeId;
        Object value;
        try {
            // Several implementations may be registered; only the first is used, and an empty list
            // yields null.
            DetailApiProxy detailApiProxy = ListUtils17.firstOrNull(ServiceManager.get().getServices(DetailApiProxy.class));
            value = detailApiProxy != null ? detailApiProxy.fetchAweme(str) : null;
            Result2.constructor_impl(value);
        } catch (Throwable th) {
            // Throwables are caught here so the caller sees them as a failed Result value rather
            // than an exception.
            value = new ResultFailure(th);
            Result2.constructor_impl(value);
        }
        // Boxing wraps either the raw Aweme or the ResultFailure into a Result2 object for the
        // awaiting caller.
        Result2 result = Result2.box_impl(value);
        MethodTracer.end("EcEditVideoCoverMethod@c5a1.handle$1$awemeDeferred$1");
        return result;
    }
}
