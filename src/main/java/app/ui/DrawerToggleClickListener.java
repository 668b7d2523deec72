/*
 * Shared click handler that flips the drawer mode by toggling DrawerFeedController's static flags
 * and views, then re-runs the two exposure checks. All state lives in DrawerFeedController, which
 * lets the single INSTANCE serve every toggle view.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class DrawerToggleClickListener implements View.OnClickListener {
	public static final DrawerToggleClickListener INSTANCE = new DrawerToggleClickListener();

	@Override
	public final void onClick(View view) {
		// Flipping comes first because every later step reads the new isCompact value.
		DrawerFeedController.isCompact ^= true;
		DrawerFeedController.refreshListState();
		DrawerFeedController.refreshToggleState();
		// Tags the exposure events sent next with "click" as their action_type.
		DrawerFeedController.clickEvent = "click";

		SwipeGuardRecyclerView recyclerView = DrawerFeedController.recyclerView;
		if (recyclerView != null) {
			recyclerView.setIsOpen(DrawerFeedController.isCompact);
		}

		// When isCompact becomes false, the list jumps to the top, the refreshing flag clears and
		// the header background is removed. Otherwise isDelayCanceled clears and the header gets
		// the dt9 background.
		if (!DrawerFeedController.isCompact) {
			RecyclerView listView = DrawerFeedController.recyclerView;
			if (listView != null) {
				listView.scrollToPosition(0);
			}

			DrawerFeedController.isRefreshing = false;
			View header = DrawerFeedController.followHeaderView;
			if (header != null) {
				header.setBackgroundResource(0);
			}
		} else {
			DrawerFeedController.isDelayCanceled = false;
			View header = DrawerFeedController.followHeaderView;
			if (header != null) {
				header.setBackgroundResource(R.drawable.dt9);
			}
		}

		// These run after the flags change, so the skylight and more-show checks see the new mode.
		DrawerFeedController.checkExploreSkylightShow();
		DrawerFeedController.checkBottomMoreShow();
	}
}
