/*
 * Resumes the isNetworkStable flow of the photo sticker top bar. invokeSuspend keeps the delivered
 * result, sets the top bit of label and calls isNetworkAvailable(this) on PhotoStickerPresenter.
 * It passes that call's return value back unchanged, within trace markers.
 */
package app.ui;

@SourceInfo(c = "com.ss.android.ugc.aweme.shortvideo.photo2sticker.topbar.Photo2StickerTopBarComponent", f = "Photo2StickerTopBarComponent.kt", l = 237, m = "isNetworkStable")
public final class Photo2StickerNetworkStableContinuation extends SuspendContinuationImpl {
    public int label;

    public final PhotoStickerPresenter presenter;

    public Object result;

    public Photo2StickerNetworkStableContinuation(PhotoStickerPresenter presenter,
            Continuation<? super Photo2StickerNetworkStableContinuation> completion) {
        super((Continuation) completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("Photo2StickerTopBarComponent@4618.isNetworkStable$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The value is neither inspected nor wrapped here, and the continuation is the only
        // argument.
        Object stable = this.presenter.isNetworkAvailable(this);
        TraceLogger.end("Photo2StickerTopBarComponent@4618.isNetworkStable$1");
        return stable;
    }
}
