/*
 * Coroutine body for a failed panel fetch. It logs the panel name with an onFail marker, using a
 * pooled string builder, then reports error code -1 with an empty message to the FetchCallback6,
 * all between matching trace markers. create copies the panel name and listener into a new
 * instance for the given continuation, and invoke runs that instance's invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
        c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$panelFetch$1$4",
        f = "DefaultResourceProvider.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PanelFetchFailCoroutine extends SuspendLambdaBase implements Function2 {

    /**
     * Panel name.
     */
    public final String panelName;

    /**
     * Listener reference.
     */
    public final FetchCallback6 listener;

    /**
     * Constructs the suspend lambda.
     *
     * @param panelName the panel name
     * @param listener the listener
     * @param cont continuation
     */
    public PanelFetchFailCoroutine(String panelName,
                                     FetchCallback6 listener,
                                     CoroutineContinuation cont) {
        super(2, cont);
        this.panelName = panelName;
        this.listener = listener;
    }

    @Override
    public Object invokeSuspend(Object res) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.panelFetch$1$4");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(res);
        // Logging comes before the callback, so the failure is recorded even if onError throws.
        AppLog.info("DefaultResourceProvider",
                StringBuilderPool.release(StringBuilderPool.obtain().append("panelFetch panel ").append(this.panelName)
                        .append(", onFail")));
        // The listener receives neither the panel name nor a cause; only the log line shows which
        // panel failed.
        this.listener.onError(-1, "");
        Unit val = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.panelFetch$1$4");
        return val;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((PanelFetchFailCoroutine) this.create(obj, (CoroutineContinuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public CoroutineContinuation<Unit> create(Object o, CoroutineContinuation<?> cont) {
        return (CoroutineContinuation) (new PanelFetchFailCoroutine(this.panelName, this.listener, cont));
    }
}
