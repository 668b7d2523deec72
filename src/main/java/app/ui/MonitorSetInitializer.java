/*
 * Kotlin one-argument function that fills a monitor set. It always adds the activity, scroll and
 * cold-start monitors, and adds the foreground and extra monitors only when their DebugSwitch2
 * flags are set.
 */
package app.ui;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MonitorSetInitializer extends LambdaBase implements Function1 {
    public MonitorSetInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object monitors) {
        Set set = (Set) monitors;
        set.add(ActivityMonitor.instance);
        set.add(ScrollTask.INSTANCE);
        set.add(ColdStartTask.INSTANCE);

        if (DebugSwitch2.enabled) {
            // A new ForegroundMonitor is created on every invocation, unlike the shared instances
            // added above.
            set.add(new ForegroundMonitor());
        }

        if (DebugSwitch2.extraEnabled) {
            set.add(new ExtraMonitor());
        }

        return Unit.INSTANCE;
    }
}
