/*
 * Continuation frame for ImageModeCoverStrategy.loadImageFromOriginalData, holding the pending
 * job, the state label and the resume result between suspensions. On resume it stores the result,
 * flags the label and calls the strategy method again with itself so it can continue from the
 * saved state.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.manager.strategy.ImageModeStrategy", f = "ImageModeStrategy.kt", l = {68}, m = "loadImageFromOriginalData")
public final class ImageModeLoadContinuation extends CoroutineFrame {
    public Deferred3 job;
    public int labelState;
    /* synthetic */ public Object result;
    public final ImageModeCoverStrategy strategy;

    public ImageModeLoadContinuation(ImageModeCoverStrategy manager, CoroutineContinuation<? super ImageModeLoadContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.strategy = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ImageModeStrategy@21b0.loadImageFromOriginalData$1");
        this.result = result;
        // Setting the sign bit flags this frame as a resume while the lower bits keep the saved
        // state.
        this.labelState |= Integer.MIN_VALUE;
        Object result2 = this.strategy.loadImageFromOriginalData(null, this);
        TraceLogger.end("ImageModeStrategy@21b0.loadImageFromOriginalData$1");
        return result2;
    }
}
