/*
 * Combines conditions with logical AND: an empty list passes, and checking stops at the first
 * false result.
 */
package app.ui;

import java.util.Collection;
import java.util.List;

public final class CompositeCondition2 implements Check {
    public final List<Condition3> conditions;

    public CompositeCondition2(ConditionBuilder2 conditionBuilder) {
        this.conditions = conditionBuilder.conditions;
    }

    @Override
    public final boolean check() {
        List<Condition3> list = this.conditions;
        if ((list instanceof Collection) && list.isEmpty()) {
            return true;
        }
        // For results [true, false, true], the loop returns false at the second condition and
        // never calls the third.
        for (Condition3 condition3 : list) {
            if (!condition3.check()) {
                return false;
            }
        }
        return true;
    }
}
