/*
 * Continuation state object for processStickerTemplate in RecentStickersCache. It holds the
 * resumed result, a state label and a saved long. On resume it re-enters processStickerTemplate
 * with null arguments and itself, so that method can carry on from the state stored here.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.favsticker.RecentStickersCache;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.favsticker.RecentStickersCache", f = "RecentStickersCache.kt", l = {290, 295}, m = "processStickerTemplate")
public final class ProcessStickerTemplateContinuation extends SuspendContinuationImpl {
    public long J$0;
    public Object result;
    public int label;
    public final RecentStickersCache cache;

    public ProcessStickerTemplateContinuation(RecentStickersCache recentStickersCache, CoroutineContinuation<? super ProcessStickerTemplateContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.cache = recentStickersCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecentStickersCache@2d0b.processStickerTemplate$1");
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so the suspending method
        // reuses this object instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.cache.processStickerTemplate(null, null, this);
        TraceLogger.end("RecentStickersCache@2d0b.processStickerTemplate$1");
        return outcome;
    }
}
