/*
 * When the action completes, releases the host's state manager and then dismisses the host's panel
 * controller if it has one.
 */
package app.ui;

public final class EditorReleaseAction implements ReleasableAction
{
	@Override
	public void onComplete()
	{
		host.getStateManager().release();
		PanelController panel = host.getPanelController();
		if (panel != null) {
			panel.dismiss();
		}
	}

	public final EditorHost host;

	public EditorReleaseAction(EditorHost host)
	{
		this.host = host;
	}
}
