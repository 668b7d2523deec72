/*
 * Coroutine continuation for ActiveWatchGuideManager.fetchGuideParamColdStart. On resume it stores
 * the incoming result, flags label and calls the suspend method again with itself, so that method
 * can continue from the state held here. The method's return value is passed straight back to the
 * caller.
 */
package app.ui;

import X._03KS;

/**
 * 协程续体 — LiveActiveWatchGuideManager.fetchGuideParamColdStart。
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.live.LiveActiveWatchGuideManager", f = "LiveActiveWatchGuideManager.kt", l = 191, m = "fetchGuideParamColdStart")
public final class FetchGuideParamColdStartContinuation extends SuspendContinuationImpl {

    public Object result;
    public int label;
    public final ActiveWatchGuideManager manager;

    public FetchGuideParamColdStartContinuation(ActiveWatchGuideManager manager,
            _03KS<? super FetchGuideParamColdStartContinuation> continuation) {
        super((_03KS) continuation);
        this.manager = manager;
    }

    @Override  /* invokeSuspend(java.lang.Object) */
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveActiveWatchGuideManager@7d0a.fetchGuideParamColdStart$1");
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so the suspend method reuses this
        // continuation and does not create a new one.
        this.label |= Integer.MIN_VALUE;
        Object coldStart = this.manager.fetchGuideParamColdStart(this);
        // Runs only when the call returns normally; a throw skips the trace end.
        TraceLogger.end("LiveActiveWatchGuideManager@7d0a.fetchGuideParamColdStart$1");
        return coldStart;
    }
}
