/*
 * Resumes getIndicatorDarkness. invokeSuspend stores the delivered result and flags label. It then
 * calls getIndicatorDarkness on the ImageColorCache with four zero floats, a null, itself and
 * false, and returns that call's value unchanged, within trace markers.
 */
package app.ui;

@SourceInfo(c = "com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.utils.ImageColorHelper$Companion",
        f = "ImageColorHelper.kt", l = 99, m = "getIndicatorDarkness")
public final class IndicatorDarknessContinuation extends SuspendContinuationImpl {
    public final ImageColorCache cache;

    public Object image;

    public float level;

    public boolean flag;

    public int label;

    public Object result;

    public IndicatorDarknessContinuation(ImageColorCache cache,
            Continuation<? super IndicatorDarknessContinuation> completion) {
        super((Continuation) completion);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ImageColorHelper$Companion@3213.getIndicatorDarkness$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The continuation is the sixth argument, not the last; the trailing false comes after it.
        Object darkness = this.cache.getIndicatorDarkness(0f, 0f, 0f, 0f, null, this, false);
        TraceLogger.end("ImageColorHelper$Companion@3213.getIndicatorDarkness$1");
        return darkness;
    }
}
