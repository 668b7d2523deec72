/*
 * Suspend lambda that, when its coroutine body runs, only reports a generic failure to a
 * FetchCallback6: error code -1 and an empty message. It carries no panel or category data. invoke
 * calls create to get a fresh instance for the new continuation, then runs invokeSuspend on it
 * with Unit, which wraps the callback in matching trace begin and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
        c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$categoryFetch$1$4",
        f = "DefaultResourceProvider.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CategoryFetchRetryCoroutine extends SuspendLambdaBase implements Function2 {

    /**
     * Listener reference.
     */
    public final FetchCallback6 listener;

    /**
     * Constructs the suspend lambda.
     *
     * @param listener the listener
     * @param cont continuation
     */
    public CategoryFetchRetryCoroutine(FetchCallback6 listener, CoroutineContinuation cont) {
        super(2, cont);
        this.listener = listener;
    }

    @Override
    public Object invokeSuspend(Object res) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.categoryFetch$1$4");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(res);
        // An exception from the listener also skips the end trace marker.
        this.listener.onError(-1, "");
        Unit val = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.categoryFetch$1$4");
        return val;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((CategoryFetchRetryCoroutine) this.create(obj, (CoroutineContinuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public CoroutineContinuation<Unit> create(Object o, CoroutineContinuation<?> cont) {
        return (CoroutineContinuation) (new CategoryFetchRetryCoroutine(this.listener, cont));
    }
}
