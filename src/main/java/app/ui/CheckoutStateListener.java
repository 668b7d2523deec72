/*
 * Listens to the checkout lifecycle: initialization, loading changes, blocking events, messages,
 * progress-button changes, state payloads and completion. onMessages accepts a list of any
 * CheckoutMessage subtype, and both state methods receive the same payload type.
 */
package app.ui;

import com.shopify.checkout.models.CheckoutCompletedPayload;
import com.shopify.checkout.models.CheckoutStatePayload;
import com.shopify.checkout.models.ProgressButtonStage;
import com.shopify.checkout.models.ProgressButtonState;

import java.util.List;

public interface CheckoutStateListener {

    void onBlockingEvent();

    void onCheckoutCompleted(CheckoutCompletedPayload payload);

    void onInit();

    void onLoadingChanged(boolean loading);

    void onMessages(List<? extends CheckoutMessage> checkoutMessages);

    void onProgressButtonChanged(ProgressButtonState state, ProgressButtonStage progressButtonStage);

    void onStateChanged(CheckoutStatePayload payload);

    void onStateUpdated(CheckoutStatePayload payload);
}
