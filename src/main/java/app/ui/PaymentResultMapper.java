/*
 * Picks a result by order state: CANCELLED gives NoopPaymentHandler.INSTANCE, PENDING gives
 * NoopRequestHandler.INSTANCE, CONSUMED and VERIFIED give a ProductSuccess built from the
 * payload's order and product ids.
 */
package app.ui;

import X._03KS;

/**
 * Maps the final order state of a payment flow to a payment result.
 */
public final class PaymentResultMapper implements Action10 {
    @Override
    public final Object perform(Object obj, _03KS arg2) {
        OrderState orderState = (OrderState) obj;
        switch (orderState.state) {
            case CANCELLED:
                return NoopPaymentHandler.INSTANCE;
            case PENDING:
                return NoopRequestHandler.INSTANCE;
            case CONSUMED:
            case VERIFIED: {
                IAPOrderPayload payload = orderState.payload;
                String orderId = payload.orderId;
                String productId = payload.productId;
                return new ProductSuccess(orderId, productId);
            }
            default:
                // Every state outside those four ends here, so this step must only see orders that
                // reached one of them.
                throw new IllegalArgumentException("order state is invalid. should not reach here without error");
        }
    }

    @Override
    public final String getName() {
        return "map_payment_result";
    }
}
