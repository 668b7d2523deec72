/*
 * Maps one state object to a four-part tuple by applying four selectors to that same object.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuadSelectorMapper extends Lambda implements Function1 {
    public final StateSelector3<ViewState, Object> firstSelector;
    public final StateSelector3<ViewState, Object> fourthSelector;
    public final StateSelector3<ViewState, Object> secondSelector;
    public final StateSelector3<ViewState, Object> thirdSelector;

    @Override
    public final Object invoke(Object obj) {
        // Every selector reads the same input, and the tuple slots follow the constructor order
        // first, second, third, fourth rather than the order the fields are declared in.
        return new Tuple4(((StateSelector3) this.firstSelector).get(obj), ((StateSelector3) this.secondSelector).get(obj), ((StateSelector3) this.thirdSelector).get(obj), ((StateSelector3) this.fourthSelector).get(obj));
    }

    public QuadSelectorMapper(StateSelector3<ViewState, Object> firstSelector, StateSelector3<ViewState, Object> secondSelector, StateSelector3<ViewState, Object> thirdSelector, StateSelector3<ViewState, Object> fourthSelector) {
        // super(1) gives this Lambda an arity of one, matching the single argument invoke takes.
        super(1);
        this.firstSelector = firstSelector;
        this.secondSelector = secondSelector;
        this.thirdSelector = thirdSelector;
        this.fourthSelector = fourthSelector;
    }
}
