/*
 * Continuation for downloading a text-motion effect with progress. On resume it records the
 * delivered value and sets the top bit of stateFlags. It then calls the presenter's downloadEffect
 * with itself as continuation and returns that result, wrapped in a trace span.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.sticker.common.text.pro.motion.TextMotionCategoryPagerComponent",
        f = "TextMotionCategoryPagerComponent.kt", l = {227}, m = "downloadTextMotionWithProgress-YNEx5aM")
public final class DownloadTextMotionContinuation extends SuspendContinuationImpl {
    public final TextMotionPresenter presenter;
    public Object savedResult;
    public int stateFlags;

    public DownloadTextMotionContinuation(TextMotionPresenter presenter,
                                          Continuation<? super DownloadTextMotionContinuation> completion) {
        super((Continuation) completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TextMotionCategoryPagerComponent@fcb5.downloadTextMotionWithProgress$1");
        this.savedResult = result;
        // Only bit 31 changes here; a stored value of 3 becomes 0x80000003.
        this.stateFlags |= Integer.MIN_VALUE;
        Object res = presenter.downloadEffect(null, this);
        TraceLogger.end("TextMotionCategoryPagerComponent@fcb5.downloadTextMotionWithProgress$1");
        return res;
    }
}
