/*
 * Function0 that builds a new, empty ActionRegistry on each invoke. Calling getClass on the
 * captured store throws if that store is null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RegistryFactory extends LambdaBase implements Function0 {
    public final StateStore this$0;

    public RegistryFactory(StateStore store) {
        super(0);
        this.this$0 = store;
    }

    @Override
    public final Object invoke() {
        this.this$0.getClass();
        return new ActionRegistry();
    }
}
