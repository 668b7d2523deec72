/*
 * Resumes getHeaderImageDarkness. invokeSuspend keeps the delivered result, marks label with its
 * sign bit and calls isImageDark(null, this) on ImageDarknessHelper again. It returns that result
 * unchanged, between trace markers.
 */
package app.ui;

@SourceInfo(c = "com.ss.android.ugc.aweme.ecommerce.core.utils.ImageColorHelper$Companion", f = "ImageColorHelper.kt", l = 40, m = "getHeaderImageDarkness")
public final class HeaderImageDarknessContinuation extends SuspendContinuationImpl {
    public Object image;

    public int label;

    public Object result;

    public final ImageDarknessHelper helper;

    public HeaderImageDarknessContinuation(ImageDarknessHelper helper,
            Continuation<? super HeaderImageDarknessContinuation> completion) {
        super((Continuation) completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ImageColorHelper$Companion@66ea.getHeaderImageDarkness$1");
        this.result = result;
        // OR-ing in Integer.MIN_VALUE gives the same result when repeated, so a label already
        // flagged, such as 0x80000000, stays 0x80000000.
        this.label |= Integer.MIN_VALUE;
        Object darkness = this.helper.isImageDark(null, this);
        TraceLogger.end("ImageColorHelper$Companion@66ea.getHeaderImageDarkness$1");
        return darkness;
    }
}
