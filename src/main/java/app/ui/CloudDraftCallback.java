/*
 * Forwards the result of turning a template into a draft item to a reactive emitter, logging
 * success or failure with the template id.
 */
package app.ui;

public final class CloudDraftCallback implements DraftItem {
    public final ResolveEmitter<DraftItem2> observer;
    public final long templateId;

    public CloudDraftCallback(DownloadEmitter downloadEmitter, long j) {
        this.observer = downloadEmitter;
        this.templateId = j;
    }

    @Override
	public final void onError(Throwable th) {
        Logger20.info("TemplateManager_noticeboard", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("useTemplate templateToDraftItem fail, templateId = ").append(this.templateId).append(", throwable: ").append(th)));
        // Results are dropped once the subscriber has disposed, so nothing is sent to an emitter
        // that is no longer listening.
        if (!this.observer.isDisposed()) {
            this.observer.onError(th);
        }
    }

    @Override
	public final void onSuccess(DraftItem2 draftItem2) {
        Logger20.info("TemplateManager_noticeboard", "useTemplate templateToDraftItem success");
        if (!this.observer.isDisposed()) {
            this.observer.onSuccess(draftItem2);
        }
    }
}
