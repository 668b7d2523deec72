/*
 * A predicate for the non-resident suspend rules. It is true only when the boost strategy is
 * enabled and nonResidentSuspendConfigs is not empty.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class NonResidentSuspendChecker extends LambdaBase implements Function0<Boolean> {
    public NonResidentSuspendChecker() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        boolean hasConfigs;
        // If enableStrategy is false, the result is false and the suspend list is not read.
        if (ThreadBoostConfigHolder.getConfigs().enableStrategy) {
            boolean empty = ((List) ThreadBoostConfigHolder.nonResidentSuspendConfigs.getValue()).isEmpty();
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
