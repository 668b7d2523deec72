/*
 * A predicate for the resident priority rules. It returns true only when enableStrategy is set and
 * residentPriorityConfigs is non-empty.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ResidentPriorityChecker extends LambdaBase implements Function0<Boolean> {
    public ResidentPriorityChecker() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        boolean hasConfigs;
        // With the strategy off, the priority list is not read and the result is false.
        if (ThreadBoostConfigHolder.getConfigs().enableStrategy) {
            boolean empty = ((List) ThreadBoostConfigHolder.residentPriorityConfigs.getValue()).isEmpty();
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
