/*
 * Forwards progress values to a privilege detail fragment. Each onProgress call first stores the
 * value as the fragment's pushStatus and then refreshes the push-status button with it. onComplete
 * does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

public final class TabPositionListener implements ProgressCallback {
	public final AbsPrivilegeDetailBaseFragment fragment;

	public TabPositionListener(AbsPrivilegeDetailBaseFragment fragment_) {
		this.fragment = fragment_;
	}

	@Override
	public final void onProgress(int progress) {
		this.fragment.pushStatus = progress;
		this.fragment.updatePushStatusButton(progress);
	}

	public final void onComplete() {
	}
}
