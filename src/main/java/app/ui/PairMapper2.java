/*
 * Maps one state object to a Tuple22 by applying a left selector and a right selector to it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PairMapper2 extends LambdaBase implements Function1 {
    public final StateSelector3<ViewState, Object> leftSelector;
    public final StateSelector3<ViewState, Object> rightSelector;

    @Override
    public final Object invoke(Object obj) {
        // The left result fills the first slot and the right result the second, the order in which
        // PairConsumerAdapter unpacks them.
        return new Tuple22(((StateSelector3) this.leftSelector).get(obj), ((StateSelector3) this.rightSelector).get(obj));
    }

    public PairMapper2(StateSelector3<ViewState, Object> leftSelector, StateSelector3<ViewState, Object> rightSelector) {
        // super(1) gives this function an arity of one, matching invoke.
        super(1);
        this.leftSelector = leftSelector;
        this.rightSelector = rightSelector;
    }
}
