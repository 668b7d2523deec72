/*
 * Kotlin one-argument function that adds the device info monitor singleton to the given monitor
 * set and returns Unit.
 */
package app.ui;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds the device info monitor to the given set.
 */
public final class DeviceInfoCollector extends LambdaBase implements Function1<Set<BaseMonitor<?, ?>>, Unit> {

    public DeviceInfoCollector() {
        // The arity passed to LambdaBase matches Function1's single parameter.
        super(1);
    }

    @Override
    public final Unit invoke(Set<BaseMonitor<?, ?>> monitorSet) {
        monitorSet.add(DeviceInfoTaskConfig.INSTANCE);
        return Unit.INSTANCE;
    }
}
