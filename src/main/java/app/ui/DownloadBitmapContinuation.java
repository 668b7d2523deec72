/*
 * Continuation state for the suspending bitmap download in LottieImageUtils. When it is resumed,
 * it stores the result, sets the resumed bit and re-enters loadAvatarBitmap with itself.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.livesdk.gift.base.utils.LiveLottieUtils", f = "LiveLottieUtils.kt", l = {135}, m = "downloadBitmap")
public final class DownloadBitmapContinuation extends SuspendContinuationImpl {
    public int label;
    public final LottieImageUtils router;
    public Object result;

    public DownloadBitmapContinuation(LottieImageUtils lottieImageUtils, Continuation<? super DownloadBitmapContinuation> continuation) {
        super((Continuation) continuation);
        this.router = lottieImageUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveLottieUtils@f019.downloadBitmap$1");
        this.result = obj;
        // marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The re-entered method takes its progress from this continuation's label and result, not
        // from its other arguments.
        Object access$loadAvatarBitmap = this.router.loadAvatarBitmap(null, this);
        TraceLogger.end("LiveLottieUtils@f019.downloadBitmap$1");
        return access$loadAvatarBitmap;
    }
}
