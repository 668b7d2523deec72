/*
 * Handles a payment failure on the order submit page; the invoke argument is not read. With a
 * context present, it either passes the error code to ErrorCodeHandler2 or works out a toast
 * message and posts a SourceAndErrorTask to the fragment's view. It then resets the submit state
 * and returns Unit. Without a context it returns null and does nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsCashierEnableSeCodeSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentFailureHandler extends LambdaBase implements Function1 {

    public final OrderSubmitFragment fragment;
    public final String errorCode;
    public final String toastKey;
    public final String message;

    public PaymentFailureHandler(OrderSubmitFragment fragment, String errorCode, String toastKey, String message) {
        this.fragment = fragment;
        this.errorCode = errorCode;
        this.toastKey = toastKey;
        this.message = message;
        super(1);
    }

    @Override
    public final Object invoke(final Object errorInfo) {
        Unit result = null;
        Context hostContext = fragment.getContext();
        if (hostContext != null) {
            final String errCode = errorCode;
            final String toastKey = this.toastKey;
            final String message = this.message;
            final OrderSubmitFragment fragment = this.fragment;
            if (PaymentPipoGate.isPaymentErrorEnabled(errCode)) {
                Logger16.log("showPaymentErrorDialogAndClear useErrorCodeSdk: " + errCode);
                ErrorCodeHandler2.launchErrorCodeForResponse(
                        hostContext,
                        errCode != null ? errCode : "",
                        null
                );
            } else {
                String finalMessage = message;
                // With the gate on and a key present, the message is chosen in this order: config
                // text, then the given message, then PayDialogHelper's text for the key. With the
                // gate off, the given message wins and the helper is used only when it is null.
                // Example: config entry "A" and message "B" give "A" with the gate on and "B" with
                // it off.
                if (PipoTtsCashierEnableSeCodeSettings.isEnabled() && toastKey != null) {
                    String configToast = (String) PaymentToastConfig.getToastConfig().get(toastKey);
                    if (configToast != null) {
                        finalMessage = configToast;
                    }
                    if (finalMessage == null) {
                        finalMessage = PayDialogHelper.getToastText(toastKey);
                    }
                } else if (message == null) {
                    finalMessage = PayDialogHelper.getToastText(toastKey);
                }
                // Without a view the toast task is dropped, but the submit state is still reset
                // below.
                View fragmentView = fragment.getView();
                if (fragmentView != null) {
                    HandlerHook.viewPost(
                            fragmentView,
                            new SourceAndErrorTask(hostContext, finalMessage, toastKey, fragment, 0)
                    );
                }
            }
            fragment.getViewModel().resetSubmitState();
            result = Unit.INSTANCE;
        }
        return result;
    }
}
