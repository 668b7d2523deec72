/*
 * On a successful cancel, tells the noticeboard panel's adapter that one item changed, so that row
 * is redrawn.
 */
package app.ui;

public final class CancelNotifyItemTask implements CancelCallback3 {

	/**
	 * Row to refresh; an int field defaults to 0 if it is never assigned.
	 */
	public int position;

	public final NoticeboardPanelFragment panel;

	public CancelNotifyItemTask(NoticeboardPanelFragment fragment) {
		this.panel = fragment;
	}

	@Override
	public final void onCancelSuccess() {
		this.panel.adapter.notifyItemChanged(this.position);
	}
}
