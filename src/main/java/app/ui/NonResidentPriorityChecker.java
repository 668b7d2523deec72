/*
 * A predicate for the non-resident priority rules. It returns true only when enableStrategy is set
 * and nonResidentPriorityConfigs is non-empty; otherwise it returns false.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class NonResidentPriorityChecker extends LambdaBase implements Function0<Boolean> {
    public NonResidentPriorityChecker() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        boolean hasConfigs;
        // A disabled strategy gives false at once without touching the priority list, even when
        // that list has entries.
        if (ThreadBoostConfigHolder.getConfigs().enableStrategy) {
            boolean empty = ((List) ThreadBoostConfigHolder.nonResidentPriorityConfigs.getValue()).isEmpty();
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
