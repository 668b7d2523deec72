/*
 * State reducer that puts a fresh ResultHolder wrapping DefaultEvent.INSTANCE into the event slot
 * of the page state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ClearStateUpdater extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PcsFormPageState model = (PcsFormPageState) obj;
        // A new holder is made on each call, so each clear produces a distinct event object.
        return PcsFormPageState.copy(model, null, new ResultHolder(DefaultEvent.INSTANCE), null, false, null, null, 61);
    }

    public ClearStateUpdater() {
        super(1);
    }
}
