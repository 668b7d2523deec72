/*
 * Continuation state for loadLottieAndApplyBitmaps. It holds the flags, the Lottie view and the
 * other locals that must survive across the method's three suspension points. When it is resumed,
 * it records the result, sets the resumed bit and re-enters the method with itself, which then
 * continues from the saved label and fields.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.livesdk.gift.base.utils.LiveLottieUtils", f = "LiveLottieUtils.kt", l = {78, 80, 84}, m = "loadLottieAndApplyBitmaps")
public final class LoadLottieBitmapsContinuation extends SuspendContinuationImpl {
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public LottieAnimationView L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    // Holds the suspension point to resume at. The top bit marks a re-entry through invokeSuspend.
    public int label;
    public final LottieImageUtils router;
    public Object result;

    public LoadLottieBitmapsContinuation(LottieImageUtils lottieImageUtils, Continuation<? super LoadLottieBitmapsContinuation> continuation) {
        super((Continuation) continuation);
        this.router = lottieImageUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveLottieUtils@f019.loadLottieAndApplyBitmaps$1");
        this.result = obj;
        // marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object access$loadLottieAndApplyBitmaps = this.router.loadLottieAndApplyBitmaps(null, null, null, null, null, null, false, false, null, this);
        TraceLogger.end("LiveLottieUtils@f019.loadLottieAndApplyBitmaps$1");
        return access$loadLottieAndApplyBitmaps;
    }
}
