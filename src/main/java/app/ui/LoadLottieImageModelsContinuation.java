/*
 * Continuation state for loadLottieAndApplyImageModels. It keeps two flags, the Lottie view and
 * eight other object slots alive across the method's two suspension points. When it is resumed, it
 * records the result, sets the resumed bit and re-enters the method with itself, which then
 * continues from the saved label and fields.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.livesdk.gift.base.utils.LiveLottieUtils", f = "LiveLottieUtils.kt", l = {41, 45}, m = "loadLottieAndApplyImageModels")
public final class LoadLottieImageModelsContinuation extends SuspendContinuationImpl {
    public boolean Z$0;
    public boolean Z$1;
    public LottieAnimationView L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    // Holds the suspension point to resume at. The top bit marks a re-entry through invokeSuspend.
    public int label;
    public final LottieImageUtils router;
    public Object result;

    public LoadLottieImageModelsContinuation(LottieImageUtils lottieImageUtils, Continuation<? super LoadLottieImageModelsContinuation> continuation) {
        super((Continuation) continuation);
        this.router = lottieImageUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveLottieUtils@f019.loadLottieAndApplyImageModels$1");
        this.result = obj;
        // marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object access$loadLottieAndApplyImageModels = this.router.loadLottieAndApplyImageModels(null, null, null, null, null, null, false, false, null, this);
        TraceLogger.end("LiveLottieUtils@f019.loadLottieAndApplyImageModels$1");
        return access$loadLottieAndApplyImageModels;
    }
}
