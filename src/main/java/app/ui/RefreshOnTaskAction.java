/*
 * Refreshes the noticeboard panel's list each time the task is triggered.
 */
package app.ui;

public final class RefreshOnTaskAction implements TaskCallback7 {

	public final NoticeboardPanelFragment panel;

	public RefreshOnTaskAction(NoticeboardPanelFragment fragment) {
		this.panel = fragment;
	}

	@Override
	public final void onTrigger() {
		this.panel.refreshList();
	}
}
