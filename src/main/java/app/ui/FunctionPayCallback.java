/*
 * Adapts the secondary order flow to a Kotlin callback. Success is reported as a PayResult2 with
 * code 1, then the badge is updated and the success toast is shown or posted. Failure forwards the
 * code and message and logs the code.
 */
package app.ui;

import com.bytedance.android.live.room.SubscribeSuccessToastEvent;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionPayCallback implements SecondaryOrderCallback {
	public final Function1<PayResult2, Unit> callback;

	public FunctionPayCallback(PackageCallbackProvider callbackProvider) {
		this.callback = callbackProvider;
	}

	@Override
	public final void onSuccess(PgcOrderRequest request, String orderId, String chargeId, UnifiedCheckOrderResultAlt resultAlt) {
		// A missing request or packageId becomes an empty package id, so the callback never gets a
		// null id.
		callback.invoke(new PayResult2(request != null && request.packageId != null ? request.packageId : "", orderId, 1, chargeId));
		SubscribeBadgeHelper.updateBadge(request, resultAlt != null ? resultAlt.subscribeBadge : null);
		String toastMessage = resultAlt != null ? resultAlt.toastMessage : null;
		if (LiveUtilsKt.hasText(toastMessage)) {
			ToastUtils.showToast(toastMessage);
		} else {
			// With no usable message, the toast is left to SubscribeSuccessToastEvent listeners
			// and gets an empty string instead of null.
			DataChannelGlobal.INSTANCE.post(SubscribeSuccessToastEvent.class, toastMessage != null ? toastMessage : "");
		}
	}

	@Override
	public final void onFail(int code, String message) {
		callback.invoke(new PayResult2("", "", code, message));
		Logger26.logError("SubPackageNative", "Subscribe Pay Error Code: " + code);
	}
}
