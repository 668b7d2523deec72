/*
 * Receives checkout events: button state and stage changes, cart updates, errors, violations,
 * tracking, completion and payment submission. CheckoutSubmitContinuation calls onStageChanged
 * and, at the Pay stage only, onPaymentSubmitted, both with the cart serialized to JSON.
 */
package app.ui;

import com.shopify.checkout.models.CartInfo;
import com.shopify.checkout.models.ProgressButtonStage;
import com.ss.android.ugc.aweme.checkout.CheckoutBtnState;

public interface CheckoutCallback {

    void onButtonStateChanged(CheckoutBtnState state, ProgressButtonStage progressButtonStage);

    void onCartUpdated(String title, String imageUrl, CartInfo cartInfo);

    void onError(Integer code, Integer type, String message, String extra);

    void onFinished();

    void onPaymentSubmitted(String cartJson);

    void onStageChanged(ProgressButtonStage progressButtonStage, String cartJson);

    void onTrackEvent(String event, String category, String label, String value, String extra);

    void onViolation(Integer code, Integer type, String message);
}
