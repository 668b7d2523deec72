/*
 * Resumes the textAudit flow. invokeSuspend stores the delivered result, flags label and calls
 * auditTexts on the presenter again with three nulls and itself. A suspension marker is returned
 * as is; any other value is wrapped with Result2.box_impl before it is returned. Both paths end
 * the trace.
 */
package app.ui;

@SourceInfo(c = "com.ss.android.ugc.aweme.shortvideo.photo2sticker.topbar.Photo2StickerTopBarComponent", f = "Photo2StickerTopBarComponent.kt", l = {489, 497, 514}, m = "textAudit-BWLJW6A")
public final class Photo2StickerTextAuditContinuation extends SuspendContinuationImpl {
    public long durationMs;

    public Object image;

    public final PhotoStickerPresenter presenter;

    public Photo2StickerPerfResourceInfo resource;

    public int label;

    public Object result;

    public Photo2StickerTextAuditContinuation(PhotoStickerPresenter presenter,
            Continuation<? super Photo2StickerTextAuditContinuation> completion) {
        super((Continuation) completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("Photo2StickerTopBarComponent@4618.textAudit$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object auditResult = this.presenter.auditTexts(null, null, null, this);
        // The marker must not be boxed, or the caller would receive a Result value instead of the
        // suspension signal.
        if (auditResult == CoroutineSingletons.getCoroutineSuspended()) {
            TraceLogger.end("Photo2StickerTopBarComponent@4618.textAudit$1");
            return auditResult;
        }
        Result2 boxed = Result2.box_impl(auditResult);
        TraceLogger.end("Photo2StickerTopBarComponent@4618.textAudit$1");
        return boxed;
    }
}
