/*
 * Follow-window list row that works like the tab variant. When the setting allows it for "foru"
 * and this tab, binding hides both containers, hands them to DrawerFeedController, and rebinds the
 * cached feed. It subscribes two SwitchingConsumer handlers to the subject. Attach and detach
 * toggle the controller's static flags, which other drawer classes read.
 */
package app.ui;

import Y.SwitchingConsumer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerFollowSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class FollowWindowViewHolder extends BaseViewHolder5 {

	@Override
	public final void bindData(int position, Object data) {
		if (LiveDrawerFollowSetting.INSTANCE.isShowFollowWindow("foru", tabName)) {
			ViewUtils5.setVisibility(8, expandLayout);
			ViewUtils5.setVisibility(8, collapseLayout);

			Context context = itemView.getContext();
			DrawerFeedController.context = context;
			DrawerFeedController.expandContainer = expandLayout;
			DrawerFeedController.collapseContainer = collapseLayout;
			// Both bound flags reset before bindFeed, so the newly handed containers are treated
			// as not yet filled.
			DrawerFeedController.firstContainerBound = false;
			DrawerFeedController.secondContainerBound = false;
			// Uses the controller's cached tab and response, not the position or data argument.
			DrawerFeedController.bindFeed(DrawerFeedController.currentTab, DrawerFeedController.feedResponse);

			if (subject != null) {
				// The SwitchingConsumer arguments pick behavior defined in that class. The
				// subscription is tracked through addDisposable.
				addDisposable(subject.subscribe(new SwitchingConsumer(2), new SwitchingConsumer(3)));
			}
		}
	}

	public final EventSubject subject;
	public final String tabName;
	public final FrameLayout expandLayout;
	public final FrameLayout collapseLayout;

	public FollowWindowViewHolder(View view, EventSubject<Object> subject, String tabName) {
		super(view);
		this.subject = subject;
		this.tabName = tabName;
		expandLayout = (FrameLayout) view.findViewById(R.id.fxc);
		collapseLayout = (FrameLayout) view.findViewById(R.id.fxb);
	}

	@Override
	public final void onViewAttachedToWindow() {
		isAttached = true;
		// isPaused is the gate the scroll handler checks before running exposure checks.
		DrawerFeedController.isPaused = true;
		DrawerFeedController.onHolderAttached();
	}

	@Override
	public final void onViewDetachedFromWindow() {
		isAttached = false;
		// Detach clears pause, delay-cancel and refresh flags before the controller is told which
		// tab lost its holder.
		DrawerFeedController.isPaused = false;
		DrawerFeedController.isDelayCanceled = false;
		DrawerFeedController.isRefreshing = false;
		DrawerFeedController.onHolderDetached(DrawerFeedController.currentTab);
	}
}
