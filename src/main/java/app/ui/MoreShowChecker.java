/*
 * Runnable that reports the skylight "more" exposure event between trace begin and end markers.
 * Errors are rethrown unless ExceptionFilter says to ignore them.
 */
package app.ui;

public final class MoreShowChecker implements Runnable {
	public static final MoreShowChecker INSTANCE = new MoreShowChecker();

	@Override
	public final void run() {
		TraceLogger.begin("DrawerFollowingHelper@e8c2.checkBottomMoreShow$1");

		try {
			reportMoreShow();
		} catch (Throwable e) {
			if (!ExceptionFilter.shouldIgnore(e)) {
				throw e;
			}
		}

		TraceLogger.end("DrawerFollowingHelper@e8c2.checkBottomMoreShow$1");
	}

	public static void reportMoreShow() {
		// Nothing happens unless the title view is visible.
		if (DrawerFeedController.isViewVisible(DrawerFeedController.titleText)) {
			// The event needs isCompact false and more than 4 items. This is the exact complement
			// of the condition SkylightShowChecker uses.
			if (!DrawerFeedController.isCompact && DrawerFeedController.feedItemCount > 4) {
				EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_explore_skylight_more_show");
				builder.putValue(DrawerFeedController.currentTab, "tab_type");
				builder.putValue(DrawerFeedController.clickEvent, "action_type");
				// Counts only items beyond the first four, so 7 items report 3.
				builder.putValue(DrawerFeedController.feedItemCount - 4, "more_following_number");
				builder.putValue(CategoryMapHolder.current.landingReason, "landing_reason");
				builder.putValue(ClickReportState.enterFromMerge, "enter_from_merge");
				builder.putValue(ClickReportState.enterMethod, "enter_method");
				builder.send();
			}

			// Set whenever the title is visible, even when no event is sent.
			DrawerFeedController.isDelayCanceled = true;
		}
	}
}
