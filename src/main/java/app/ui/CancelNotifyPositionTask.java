/*
 * On a successful cancel, asks the noticeboard presenter to report a change at one item position.
 */
package app.ui;

public final class CancelNotifyPositionTask implements CancelCallback3 {

	public final NoticeboardPanelPresenter presenter;

	/**
	 * Position passed to the presenter; it is read only when the cancel succeeds and is 0 unless
	 * assigned.
	 */
	public int position;

	public CancelNotifyPositionTask(NoticeboardPanelPresenter noticeboardPanelPresenter0) {
		this.presenter = noticeboardPanelPresenter0;
	}

	@Override
	public final void onCancelSuccess() {
		this.presenter.notifyItemChanged(this.position);
	}
}
