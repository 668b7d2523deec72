/*
 * Wraps an Observable4 in an RxAsFlowContinuation and converts the result into a flow.
 */
package app.ui;

import kotlinx.coroutines.flow.b;

public final class CarouselFlowKt {
    public static final b toSafeFlow(Observable4 observable) {
        return FlowUtils.toFlow(new RxAsFlowContinuation(observable, null));
    }
}
