/*
 * Observer that copies the SubInfo from each SubscribeUserInfoResponse into the multi-month
 * fragment's PackagePageViewModel through updatePackageDetail. Nothing happens when the response,
 * its subscribing block, the SubInfo or the fragment's view model is null.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.chatroom.api.SubInfo;
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeUserInfoResponse;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;

public final class PackageInfoObserverAlt<T> implements Observer<T> {
	public final SubPackageMultiMonthFragment fragment;

	public PackageInfoObserverAlt(SubPackageMultiMonthFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(final T t) {
		// Unchecked cast: a value of another type raises ClassCastException.
		SubscribeUserInfoResponse response = (SubscribeUserInfoResponse) t;
		if (response == null || response.subscribing == null) return;

		SubInfo subInfo = response.subscribing.subInfo;
		if (subInfo != null) {
			PackagePageViewModel viewModel = fragment.viewModel;
			if (viewModel != null) {
				// Only subInfo is passed; the other detail arguments are all null.
				PackagePageViewModel.updatePackageDetail(
						viewModel, subInfo,
						null, null, null, null, null, null, null, null, null, 2016
				);
			}
		}
	}
}
