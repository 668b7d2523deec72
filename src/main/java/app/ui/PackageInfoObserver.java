/*
 * LiveData observer that pushes the viewer's current subscription info into the fragment's package
 * page view model. Each change is cast to SubscribeUserInfoResponse. A null response, subscribing
 * block, SubInfo or view model ends the update with no effect.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.chatroom.api.SubInfo;
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeUserInfoResponse;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;

/**
 * 订阅信息观察者，收到订阅信息后用其中的 SubInfo 更新 ViewModel。
 */
public final class PackageInfoObserver<T> implements Observer<T> {
	public final SubPackageMultiMonthFragment fragment;

	/**
	 * 创建订阅信息观察者。
	 * @param fragment 目标 Fragment 实例
	 */
	public PackageInfoObserver(
			final SubPackageMultiMonthFragment fragment
	) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(final T t) {
		// The unchecked cast throws ClassCastException if the observed LiveData emits any other
		// type.
		final SubscribeUserInfoResponse response = (SubscribeUserInfoResponse) t;
		if (response == null || response.subscribing == null) {
			return;
		}

		final SubInfo subInfo = response.subscribing.subInfo;
		if (subInfo == null) {
			return;
		}

		final PackagePageViewModel viewModel = fragment.viewModel;
		if (viewModel != null) {
			// Only SubInfo is supplied; every other state argument is null.
			PackagePageViewModel.updatePackageState(
					viewModel, subInfo,
					null, null, null, null, null, null, null, null,
					null, null, 4064
			);
		}
	}
}
