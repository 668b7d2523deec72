/*
 * Starts applying a list item through the panel's action listener, throttled by the config's
 * minimum retry interval, and records each start time on the panel.
 */
package app.ui;

public final class ResourceItemLoader {
	public final ResourceListView panel;

	public ResourceItemLoader(ResourceListView resourceListView) {
		this.panel = resourceListView;
	}

	public final void loadResourceItem(EffectItemState state, int position) {
		ResourceItemActionListener resourceItemActionListener;
		ResourcePanelConfig config = this.panel.panelConfig;
		// With a 500 ms interval, a last start at 1000 and now at 1300, the gap of 300 is less
		// than 500, so the call is dropped. A zero interval or a missing config disables the
		// throttle.
		if (config != null && config.minRetryIntervalMillis > 0) {
			long currentTimeMillis = System.currentTimeMillis();
			ResourceListView resourceListView = this.panel;
			if (currentTimeMillis - resourceListView.loadStartTime < ((long) (resourceListView.panelConfig != null ? resourceListView.panelConfig.minRetryIntervalMillis : 0))) {
				return;
			}
		}
		// The start time is stamped even when the item or the listener is missing, so such calls
		// still restart the throttle window.
		this.panel.loadStartTime = System.currentTimeMillis();
		if (!(state == null || (resourceItemActionListener = this.panel.itemActionListener ) == null)) {
			resourceItemActionListener.applyItem(state.resourceItem, position, state.needsDownload, new ResourceLoadCompletion(this.panel, state, position, state));
		}
	}
}
