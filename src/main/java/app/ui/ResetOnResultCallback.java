/*
 * Refreshes the presenter's list whether the template operation succeeds or fails.
 */
package app.ui;

public final class ResetOnResultCallback implements TemplateCallback3 {

	public final NoticeboardPanelPresenter presenter;

	public ResetOnResultCallback(NoticeboardPanelPresenter noticeboardPanelPresenter0) {
		this.presenter = noticeboardPanelPresenter0;
	}

	@Override
	public final void onError(Throwable th) {
		// The error itself is not reported here; only the list refresh happens.
		this.presenter.refreshList();
	}

	@Override
	public final void onSuccess() {
		this.presenter.refreshList();
	}
}
