/*
 * On click, reads the plan-change FAQ address from the subscription FAQ setting. It passes that
 * address, the fragment's context, false and the anchor view's height to
 * SubscribeTextHelper.openBottomWebPage.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionFAQSetting;

public final class PlanFaqClickListener implements View.OnClickListener {
	public final SubUpdowngradePackageFragment fragment;
	public final View anchorView;

	public PlanFaqClickListener(SubUpdowngradePackageFragment fragment, View anchorView) {
		this.fragment = fragment;
		this.anchorView = anchorView;
	}

	@Override
	public final void onClick(View v) {
		final String url = LiveSubscriptionFAQSetting.INSTANCE.getValue().getSubPlanChangeFaq();
		// Fragment.getContext() returns null once the fragment is detached.
		SubscribeTextHelper.openBottomWebPage(fragment.getContext(), url, false, anchorView.getHeight());
	}
}
