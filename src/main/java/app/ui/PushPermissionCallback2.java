/*
 * Handles the outcome of a push permission popup for a fragment: whether the popup was shown or
 * not, it logs the event and the popup manager's running task, marks the fragment's push status
 * confirmed and completes the page.
 */
package app.ui;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.journey.step.push.PushPermissionBackgroundFragment;

public final class PushPermissionCallback2 implements PushCallback {
	public final PushPermissionBackgroundFragment fragment;

	public PushPermissionCallback2(PushPermissionBackgroundFragment pushPermissionFragment) {
		this.fragment = pushPermissionFragment;
	}

	@Override
	public final void onNotShownBack() {
		NujLogger.log("PushPermissionFragment", "notShownBack");
		this.fragment.pushStatus = PushPopupStatus.CONFIRMED;
		NujLogger.log("PushPermissionFragment", "runningTask: " + PopupManager.LJ());
		this.fragment.completePage();
	}

	@Override
	public final void onShownBack() {
		NujLogger.log("PushPermissionFragment", "onShownBack");
		// Same steps as onNotShownBack(); only the logged event name differs.
		this.fragment.pushStatus = PushPopupStatus.CONFIRMED;
		NujLogger.log("PushPermissionFragment", "runningTask: " + PopupManager.LJ());
		this.fragment.completePage();
	}
}
