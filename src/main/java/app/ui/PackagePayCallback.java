/*
 * Order callback that publishes the outcome into the page view model's payResultLiveData. On
 * success it first shows or posts the success toast, then sets a PayResult2 with code 1, then
 * updates the subscribe badge. On failure it sets empty ids with the error code and message and
 * logs the code.
 */
package app.ui;

import com.bytedance.android.live.room.SubscribeSuccessToastEvent;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class PackagePayCallback implements SecondaryOrderCallback {
	public final PackagePageViewModel viewModel;

	public PackagePayCallback(PackagePageViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void onSuccess(PgcOrderRequest request, String orderId, String chargeId, UnifiedCheckOrderResultAlt resultAlt) {
		String toastMessage = resultAlt != null ? resultAlt.toastMessage : null;
		if (LiveUtilsKt.hasText(toastMessage)) {
			ToastUtils.showToast(toastMessage);
		} else {
			DataChannelGlobal.INSTANCE.post(SubscribeSuccessToastEvent.class, toastMessage != null ? toastMessage : "");
		}
		// LiveData.setValue must run on the main thread, so these callbacks have to arrive there.
		viewModel.payResultLiveData.setValue(
				new PayResult2(request != null && request.packageId != null ? request.packageId : "", orderId, 1, chargeId)
		);
		SubscribeBadgeHelper.updateBadge(request, resultAlt != null ? resultAlt.subscribeBadge : null);
	}

	@Override
	public final void onFail(int code, String message) {
		viewModel.payResultLiveData.setValue(new PayResult2("", "", code, message));
		Logger26.logError("SubPackageNative", "Subscribe Pay Error Code: " + code);
	}
}
