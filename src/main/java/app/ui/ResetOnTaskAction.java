/*
 * Refreshes the noticeboard presenter's list each time the trigger callback fires.
 */
package app.ui;

public final class ResetOnTaskAction implements TaskCallback7 {

	public final NoticeboardPanelPresenter presenter;

	public ResetOnTaskAction(NoticeboardPanelPresenter noticeboardPanelPresenter0) {
		this.presenter = noticeboardPanelPresenter0;
	}

	@Override
	public final void onTrigger() {
		this.presenter.refreshList();
	}
}
