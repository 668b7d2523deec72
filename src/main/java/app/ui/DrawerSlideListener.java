/*
 * Records a "feed_drawer_slide" event through AnchorState2 whenever the watched RecyclerView's
 * scroll state changes to any non-zero value, and ignores changes back to 0.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class DrawerSlideListener extends ScrollListenerBase {
	public DrawerSlideListener() {
		super();
		this.eventName = "feed_drawer_slide";
	}

	@Override
	public final void handleScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (newState != 0) {
			AnchorState2.INSTANCE.record(eventName);
		}
	}

	public final String eventName;
}
