/*
 * Routes an OrderState to one of two actions, the web action when the payload's channel is
 * PayChannel.WEB and the default chain otherwise, passing the same continuation and returning that
 * action's result.
 */
package app.ui;

import X._03KS;

/**
 * A switch action that selects the payment action based on the payment channel.
 *
 */
public final class PaymentActionSwitch implements Action10 {
    public final Action10<OrderState, OrderState> defaultAction;
    public final Action10<OrderState, OrderState> webAction;

    public PaymentActionSwitch(AsyncActionChain defaultAction, Action10 webAction) {
        // The cast through raw Action10 throws ClassCastException at run time if the chain passed
        // in is not an Action10.
        this.defaultAction = (Action10<OrderState, OrderState>) (Action10) defaultAction;
        this.webAction = webAction;
    }

    @Override
    public final Object perform(Object obj, _03KS arg2) {
        OrderState input = (OrderState) obj;
        return input.payload.getChannel() == PayChannel.WEB
                ? this.webAction.perform(input, arg2)
                : this.defaultAction.perform(input, arg2);
    }

    @Override
    public final String getName() {
        return "switch_paymentAction";
    }
}
