/*
 * Forwards MonitorDisabledHolder.monitorDisabled as a Boolean, so
 * ProfileUsageState.monitorDisabled is a second lazy over the same flag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MonitorDisabledLoader extends LambdaBase implements Function0<Object> {
    public MonitorDisabledLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Boolean) MonitorDisabledHolder.monitorDisabled.getValue()).booleanValue();
    }
}
