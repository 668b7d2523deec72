/*
 * A predicate for the resident CPU-core binding rules. It is true only when the strategy is
 * enabled and residentCpuCoreConfigs has at least one entry.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ResidentCpuCoreChecker extends LambdaBase implements Function0<Boolean> {
    public ResidentCpuCoreChecker() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        boolean hasConfigs;
        // A disabled strategy returns false without reading the list; an enabled strategy with an
        // empty list also gives false.
        if (ThreadBoostConfigHolder.getConfigs().enableStrategy) {
            boolean empty = ((List) ThreadBoostConfigHolder.residentCpuCoreConfigs.getValue()).isEmpty();
            hasConfigs = true;
            if (empty) {
                hasConfigs = false;
            }
        } else {
            hasConfigs = false;
        }
        return hasConfigs;
    }
}
