/*
 * Refreshes the presenter's list, then selects the first position when any items remain.
 */
package app.ui;

public final class ResetAndNotifyAction implements ActionCallback42 {
	public final NoticeboardPanelPresenter presenter;

	public ResetAndNotifyAction(NoticeboardPanelPresenter noticeboardPanelPresenter0) {
		this.presenter = noticeboardPanelPresenter0;
	}

	@Override
	public final void run() {
		this.presenter.refreshList();
		// The check runs after the refresh, so it sees the updated items, and an empty list
		// selects nothing.
		if (!this.presenter.items.isEmpty()) {
			this.presenter.onPositionSelected.invoke(0);
		}
	}
}
