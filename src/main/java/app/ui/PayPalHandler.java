/*
 * Handles a bridge call carrying a PayPal device collection token. It writes the token onto the
 * payment method of the shared PayPalProcess.paymentInfo, invokes the stored
 * PayPalProcess.callback with TRUE and that payment info, and then reports success with an empty
 * result model. On an exception it clears deviceData instead, still invokes the callback with
 * TRUE, and reports an error carrying the exception text.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.PayPalProcess;

public final class PayPalHandler extends SendPaypalDeviceDataMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        // The cast sits outside the try, so a parameter model of another type throws to the caller
        // rather than reaching the error path.
        PaypalDeviceDataParams paypalDeviceDataParams = (PaypalDeviceDataParams) xBaseParamModel;
        try {
            PayPalProcess payPalProcess = PayPalProcess.INSTANCE;
            String deviceData = paypalDeviceDataParams.getDeviceCollectionToken();
            payPalProcess.getClass();
            ThreeArgCallback threeArgCallback = PayPalProcess.callback;
            // Without a registered callback nothing is written, but success is still reported
            // below.
            if (threeArgCallback != null) {
                Boolean bool = Boolean.TRUE;
                PaymentInfo paymentInfo = PayPalProcess.paymentInfo;
                if (paymentInfo != null) {
                    PaymentMethod paymentMethod = paymentInfo.paymentMethod;
                    if (paymentMethod != null) {
                        paymentMethod.deviceData = deviceData;
                    }
                } else {
                    paymentInfo = null;
                }
                threeArgCallback.invoke(bool, paymentInfo, null);
            }
            completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(EmptyPaypalDeviceDataResult.class, null), "");
        } catch (Exception e) {
            PayPalProcess payPalProcess2 = PayPalProcess.INSTANCE;
            payPalProcess2.getClass();
            ThreeArgCallback threeArgCallback2 = PayPalProcess.callback;
            if (threeArgCallback2 != null) {
                Boolean bool2 = Boolean.TRUE;
                PaymentInfo paymentInfo2 = PayPalProcess.paymentInfo;
                if (paymentInfo2 != null) {
                    PaymentMethod paymentMethod2 = paymentInfo2.paymentMethod;
                    if (paymentMethod2 != null) {
                        // Clearing deviceData means the callback receives the payment info with no
                        // token.
                        paymentMethod2.deviceData = null;
                    }
                } else {
                    paymentInfo2 = null;
                }
                threeArgCallback2.invoke(bool2, paymentInfo2, null);
            }
            BridgeCallbacks.onError(completionBlock, 0, String.valueOf(e), null, 4);
        }
    }
}
