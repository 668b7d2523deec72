/*
 * Click handler that opens the plan-change FAQ page in a bottom sheet sized from the anchor view's
 * height. The FAQ address is read from the subscription FAQ setting at click time.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionFAQSetting;

/**
 * 升降级页 FAQ 点击监听器
 */
public final class PackageFaqClickListener implements View.OnClickListener {
	public final SubUpdowngradePackageFragment fragment;
	public final View anchorView;

	public PackageFaqClickListener(SubUpdowngradePackageFragment fragment, View anchorView) {
		this.fragment = fragment;
		this.anchorView = anchorView;
	}

	@Override
	public final void onClick(View v) {
		final String url = LiveSubscriptionFAQSetting.INSTANCE.getValue().getSubPlanChangeFaq();
		// getHeight is read on every click, so it is 0 if the anchor has not been laid out yet.
		SubscribeTextHelper2.openBottomSheet(fragment.getContext(), url, false, anchorView.getHeight());
	}
}
