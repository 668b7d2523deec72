/*
 * Collects conditions in order; CompositeCondition2 keeps this same list, so conditions added
 * later still count.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ConditionBuilder2 {
    public final List<Condition3> conditions = new ArrayList<>();
}
