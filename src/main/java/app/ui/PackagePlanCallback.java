/*
 * Delivers order results to PackagePageViewModel.payResultLiveData. Success shows the toast
 * through SubscribeSuccessHandler, sets a PayResult2 with code 1 carrying the package, order and
 * charge ids, then applies the badge. Failure sets empty ids with the error code and message and
 * logs the code.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;

public final class PackagePlanCallback implements OrderCallback {
	public final PackagePageViewModel viewModel;

	public PackagePlanCallback(final PackagePageViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void onSuccess(
			final PurchaseRequest request,
			final String orderId,
			final String chargeId,
			final UnifiedCheckOrderResult result
	) {
		SubscribeSuccessHandler.showSuccessToast(result != null ? result.toastMessage : null);
		// An absent request or packageId yields an empty package id.
		this.viewModel.payResultLiveData.setValue(
				new PayResult2(
						request != null && request.packageId != null ? request.packageId : "",
						orderId,
						1,
						chargeId
				)
		);
		SubscribeSuccessHandler.handleSuccess(request, result != null ? result.subscribeBadge : null);
	}

	@Override
	public final void onFail(final int errorCode, final String errorMessage) {
		this.viewModel.payResultLiveData.setValue(new PayResult2("", "", errorCode, errorMessage));
		Logger26.logError(
				"SubPackageNative",
				"Subscribe Pay Error Code: " + errorCode
		);
	}
}
