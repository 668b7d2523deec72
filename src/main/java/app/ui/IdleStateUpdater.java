/*
 * State reducer that returns a copy of the page state with IdleState20 as its form status.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdleStateUpdater extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PcsFormPageState model = (PcsFormPageState) obj;
        // The third positional argument is formStatus, the slot that changes here.
        return PcsFormPageState.copy(model, null, null, IdleState20.INSTANCE, false, null, null, 59);
    }

    public IdleStateUpdater() {
        super(1);
    }
}
