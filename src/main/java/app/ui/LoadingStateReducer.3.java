/*
 * Reducer that turns a DetailViewState into a DetailViewState.copy of it, with a ResultHolder
 * wrapping true in the eighth slot, null in the other slots and a fixed int.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LoadingStateReducer extends LambdaBase implements Function1 {
    public LoadingStateReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DetailViewState state = (DetailViewState) obj;
        state = DetailViewState.copy(state, null, null, null, null, null, null, null,
                new ResultHolder<>(Boolean.TRUE), null, null,
                3967);
        return state;
    }
}
