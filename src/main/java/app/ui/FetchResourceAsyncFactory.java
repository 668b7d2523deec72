/*
 * Supplies a monitor event tagged with the facade and the fetchResourceAsync name, building a new
 * event on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FetchResourceAsyncFactory extends LambdaBase implements Function0<MonitorEvent3> {
    public FetchResourceAsyncFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final MonitorEvent3 invoke() {
        return new MonitorEvent3("ForestFacade", "fetchResourceAsync", null, null, null, false, null, 124);
    }
}
