/*
 * Coroutine body that hands a FetchCallback6 the generic error code -1 and an empty message,
 * wrapped in trace markers tagged categoryFetch$1$6. Each run goes through invoke, which asks
 * create for a fresh instance carrying the same listener and the supplied continuation, then calls
 * invokeSuspend on it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reports a category fetch failure to the listener. */
@CoroutineDebugInfo(
        c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$categoryFetch$1$6",
        f = "DefaultResourceProvider.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CategoryFetchFallbackCoroutine extends SuspendLambdaBase implements Function2 {
    public final FetchCallback6 listener;

    public CategoryFetchFallbackCoroutine(FetchCallback6 listener,
                                                   CoroutineContinuation cont) {
        super(2, cont);
        this.listener = listener;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object o, CoroutineContinuation<?> cont) {
        return (CoroutineContinuation) (new CategoryFetchFallbackCoroutine(this.listener, cont));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CategoryFetchFallbackCoroutine)
                this.create(obj, (CoroutineContinuation<?>) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.categoryFetch$1$6");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(res);
        // The listener gets only the fixed code -1 and an empty message, so it cannot tell this
        // failure from those sent by the other category fetch coroutines here.
        this.listener.onError(-1, "");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.categoryFetch$1$6");
        return unit;
    }
}
