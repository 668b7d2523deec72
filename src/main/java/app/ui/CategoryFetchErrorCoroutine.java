/*
 * Suspend-lambda body that, when its coroutine runs, reports error code -1 with an empty message
 * to a FetchCallback6, bracketed by trace begin and end markers. create builds a fresh instance
 * bound to the same listener and the new continuation, and invoke chains create with
 * invokeSuspend, passing Unit as the result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reports a category fetch failure to the listener. */
@CoroutineDebugInfo(
        c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$categoryFetch$1$2",
        f = "DefaultResourceProvider.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CategoryFetchErrorCoroutine extends SuspendLambdaBase implements Function2 {
    public final FetchCallback6 listener;

    public CategoryFetchErrorCoroutine(FetchCallback6 listener,
                                                CoroutineContinuation cont) {
        super(2, cont);
        this.listener = listener;
    }

    @Override
    public CoroutineContinuation<Unit> create(Object o, CoroutineContinuation<?> cont) {
        return (CoroutineContinuation) (new CategoryFetchErrorCoroutine(this.listener, cont));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((CategoryFetchErrorCoroutine)
                this.create(obj, (CoroutineContinuation<?>) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object res) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.categoryFetch$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Any exception thrown here or by onError skips both the listener call or its remainder
        // and the end trace marker.
        ResultUtils.throwOnFailure(res);
        this.listener.onError(-1, "");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.categoryFetch$1$2");
        return unit;
    }
}
