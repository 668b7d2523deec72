/*
 * Refreshes the noticeboard presenter's list each time a template-change signal fires.
 */
package app.ui;

public final class ResetOnSignalAction implements TemplateChangeCallback {

	public final NoticeboardPanelPresenter presenter;

	public ResetOnSignalAction(NoticeboardPanelPresenter noticeboardPanelPresenter0) {
		this.presenter = noticeboardPanelPresenter0;
	}

	@Override
	public final void onChanged() {
		this.presenter.refreshList();
	}
}
