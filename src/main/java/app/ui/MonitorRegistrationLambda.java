/*
 * Kotlin one-argument function that adds the shared ResourceMonitor instance to the set it
 * receives, then returns Unit.
 */
package app.ui;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MonitorRegistrationLambda extends LambdaBase implements Function1 {
    public MonitorRegistrationLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object monitors) {
        ((Set) monitors).add(ResourceMonitor.instance);
        return Unit.INSTANCE;
    }
}
