/*
 * Acts as a share target base that declines the handle, open and swipe checks by returning false
 * but reports itself as showable in any context. All four methods are final, so subclasses cannot
 * change these answers.
 */
package app.ui;

import android.content.Context;

public class FeedPluginBase extends ShareTarget2 {
	@Override
	public final boolean canHandle(ShareInfoBase shareInfoBase, Context context, ShareCallback4 shareCallback4) {
		return false;
	}

	@Override
	public final boolean canOpen(LinkShareTarget linkShareTarget, Context context, ShareCallback4 shareCallback4) {
		return false;
	}

	@Override
	public final boolean canSwipe(FileShareTarget fileShareTarget, Context context, ShareCallback4 shareCallback4) {
		return false;
	}

	@Override
	public final boolean shouldShow(Context context, ShareContext6 shareContext6) {
		return true;
	}
}
