/*
 * Resumes a suspended getDominantColor call on ImageColorCache. Each time invokeSuspend runs, it
 * stores the delivered result and flags label, then calls getDominantColor again with itself as
 * the continuation, with trace begin and end markers around the call.
 */
package app.ui;

@SourceInfo(c = "com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.utils.ImageColorHelper$Companion", f = "ImageColorHelper.kt", l = 39, m = "getBackgroundPrimaryColor")
public final class BackgroundPrimaryColorContinuation extends SuspendContinuationImpl {
    public Object image;

    public int label;

    public Object result;

    public final ImageColorCache cache;

    public BackgroundPrimaryColorContinuation(ImageColorCache cache,
            Continuation<? super BackgroundPrimaryColorContinuation> completion) {
        super((Continuation) completion);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ImageColorHelper$Companion@3213.getBackgroundPrimaryColor$1");
        this.result = result;
        // Sets the sign bit and keeps the low bits of label, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Whatever getDominantColor returns goes straight back to the caller without being
        // checked.
        Object color = this.cache.getDominantColor(null, this);
        TraceLogger.end("ImageColorHelper$Companion@3213.getBackgroundPrimaryColor$1");
        return color;
    }
}
