/*
 * Turns the cached period into the effective one: a positive value such as 16000 passes through,
 * while 0 or a negative value like -5 becomes 30000.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoreSceneFpsPeriodResolver extends Lambda<Long> implements Function0<Long> {
    public CoreSceneFpsPeriodResolver() {
        super(0);
    }

    @Override
    public Long invoke() {
        long experimentPeriod = CoreSceneFpsHolder.value.getValue();
        return experimentPeriod > 0 ? experimentPeriod : 30000L;
    }
}
