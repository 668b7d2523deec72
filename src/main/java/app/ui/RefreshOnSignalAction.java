/*
 * Refreshes the noticeboard panel's list when a template-change signal fires.
 */
package app.ui;

public final class RefreshOnSignalAction implements TemplateChangeCallback {
	public final NoticeboardPanelFragment panel;

	public RefreshOnSignalAction(NoticeboardPanelFragment fragment) {
		this.panel = fragment;
	}

	@Override
	public final void onChanged() {
		this.panel.refreshList();
	}
}
