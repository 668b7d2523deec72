/*
 * Holds the suspended state of TrackedEffectFetcher's tracked effect fetch: fields keep the effect
 * and the last result across suspension, and state holds a label value. On resume, invokeSuspend
 * stores the incoming result, sets the sign bit of state, and calls fetchTrackedEffect again with
 * null arguments and this continuation.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * Continuation for the fetchAndDownloadStickerPrefabByTracking suspend function.
 */
@CoroutineDebugInfo(
        c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.helper.StickerResHelper",
        f = "StickerResHelper.kt",
        l = {78, 84},
        m = "fetchAndDownloadStickerPrefabByTracking"
)
public final class FetchStickerPrefabContinuation extends SuspendContinuationImpl {

    /**
     * Effect reference.
     */
    public Effect effect;

    /**
     * Raw result.
     */
    public Object result;

    /**
     * State label.
     */
    public int state;

    /**
     * Outer fetcher reference.
     */
    public final TrackedEffectFetcher fetcher;

    /**
     * Constructs the continuation.
     *
     * @param fetcher the fetcher
     * @param cont continuation
     */
    public FetchStickerPrefabContinuation(TrackedEffectFetcher fetcher,
                                          CoroutineContinuation<? super FetchStickerPrefabContinuation> cont) {
        super((CoroutineContinuation) cont);
        this.fetcher = fetcher;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public Object invokeSuspend(@org.jetbrains.annotations.NotNull Object res) {
        TraceLogger.begin("StickerResHelper@8ac4.fetchAndDownloadStickerPrefabByTracking$1");
        this.result = res;
        // ORing in Integer.MIN_VALUE sets only the top bit and leaves the lower bits readable; for
        // example, state 1 becomes 0x80000001, which is -2147483647.
        this.state |= Integer.MIN_VALUE;
        Object val = this.fetcher.fetchTrackedEffect(null, null, this);
        TraceLogger.end("StickerResHelper@8ac4.fetchAndDownloadStickerPrefabByTracking$1");
        return val;
    }
}
