/*
 * Turns order callbacks into PayResult2 values for a Kotlin callback. Success passes the package
 * id, order id, code 1 and charge id, then hands the badge and toast message to
 * SubscribeSuccessHandler. Failure passes empty ids with the error code and message and logs the
 * code.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionPlanCallback implements OrderCallback {
	public final Function1<PayResult2, Unit> callback;

	public FunctionPlanCallback(final PlanCallbackProvider provider) {
		this.callback = provider;
	}

	@Override
	public final void onSuccess(
			final PurchaseRequest request,
			final String orderId,
			final String chargeId,
			final UnifiedCheckOrderResult result
	) {
		// The callback runs before the badge and toast steps.
		this.callback.invoke(
				new PayResult2(
						request != null && request.packageId != null ? request.packageId : "",
						orderId,
						1,
						chargeId
				)
		);
		SubscribeSuccessHandler.handleSuccess(request, result != null ? result.subscribeBadge : null);
		SubscribeSuccessHandler.showSuccessToast(result != null ? result.toastMessage : null);
	}

	@Override
	public final void onFail(final int errorCode, final String errorMessage) {
		this.callback.invoke(new PayResult2("", "", errorCode, errorMessage));
		Logger26.logError("SubPackageNative", "Subscribe Pay Error Code: " + errorCode);
	}
}
