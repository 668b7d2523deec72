/*
 * Coroutine body that writes one info line naming the panel with an "offline no cache" suffix,
 * then gives the FetchCallback6 the generic error code -1 with an empty message, inside trace
 * begin and end markers. Apart from that log suffix and its trace tag, it matches
 * PanelFetchFailCoroutine, so listeners receive the same error in both cases.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Logs that the panel has no offline cache and reports a fetch failure. */
@CoroutineDebugInfo(
        c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$panelFetch$1$2",
        f = "DefaultResourceProvider.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PanelFetchOfflineCoroutine extends SuspendLambdaBase implements Function2 {
    public final String panelName;
    public final FetchCallback6 listener;

    public PanelFetchOfflineCoroutine(String panelName, FetchCallback6 listener,
                                               CoroutineContinuation cont) {
        super(2, cont);
        this.panelName = panelName;
        this.listener = listener;
    }

    @Override
    public CoroutineContinuation<Unit> create(Object o, CoroutineContinuation<?> cont) {
        // Each start gets its own instance carrying the same panel name and listener.
        return (CoroutineContinuation) (new PanelFetchOfflineCoroutine(this.panelName, this.listener, cont));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((PanelFetchOfflineCoroutine)
                this.create(obj, (CoroutineContinuation<?>) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object res) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.panelFetch$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // An exception here leaves both the log line and the callback unrun.
        ResultUtils.throwOnFailure(res);
        AppLog.info("DefaultResourceProvider",
                StringBuilderPool.release(StringBuilderPool.obtain().append("panelFetch panel ").append(this.panelName)
                        .append(", offline no cache")));
        this.listener.onError(-1, "");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.panelFetch$1$2");
        return unit;
    }
}
