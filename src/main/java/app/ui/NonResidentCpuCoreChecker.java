/*
 * A predicate that decides whether the non-resident CPU-core binding rules apply. It is true only
 * when the thread-boost strategy is enabled and nonResidentCpuCoreConfigs holds at least one
 * entry.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class NonResidentCpuCoreChecker extends LambdaBase implements Function0<Boolean> {
    public NonResidentCpuCoreChecker() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        boolean hasConfigs;
        // With the strategy disabled, the list is never read; with the strategy enabled and an
        // empty list, the result is still false.
        if (ThreadBoostConfigHolder.getConfigs().enableStrategy) {
            boolean empty = ((List) ThreadBoostConfigHolder.nonResidentCpuCoreConfigs.getValue()).isEmpty();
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
