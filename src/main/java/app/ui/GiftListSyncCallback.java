/*
 * Passes a gift-list request result to a single-value emitter. Success emits an empty string.
 * Failure emits an error and reports the failed request under "gift_list", using the presenter's
 * creation time.
 */
package app.ui;

public final class GiftListSyncCallback implements ViewerWishesCallback {
    public final ResolveEmitter<String> emitter;
    public final ViewerWishesSettingPresenter presenter;

    public GiftListSyncCallback(CreateEmitter createEmitter, ViewerWishesSettingPresenter viewerWishesSettingPresenter) {
        this.emitter = createEmitter;
        this.presenter = viewerWishesSettingPresenter;
    }

    @Override // app.ui.ViewerWishesCallback
    public final void onSuccess() {
        // Nothing is emitted or reported after the subscriber has disposed.
        if (!this.emitter.isDisposed()) {
            this.emitter.onSuccess("");
        }
    }

    @Override // app.ui.ViewerWishesCallback
    public final void onFailed(int code) {
        if (!this.emitter.isDisposed()) {
            ResolveEmitter<String> resolveEmitter = this.emitter;
            resolveEmitter.onError(new Throwable(""));
            ViewerWishesSettingPresenter viewerWishesSettingPresenter = this.presenter;
            ViewerWishesReporter.reportSettingPageRequestResult(viewerWishesSettingPresenter.createTime, code, "gift_list", false);
        }
    }
}
