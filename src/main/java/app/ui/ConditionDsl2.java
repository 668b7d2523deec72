/*
 * Builds one condition through a configuring lambda and appends it to the builder's list; the
 * lambda runs first, so if it throws, nothing is appended.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionDsl2 {
    public static final <T extends Comparable<? super T>> void addCondition(ConditionBuilder2 conditionBuilder2, Function1<? super ConditionDefinition<T>, Unit> function1) {
        ConditionDefinition<T> definition = new ConditionDefinition<>();
        function1.invoke(definition);
        conditionBuilder2.conditions.add(new ConditionImpl(definition));
    }
}
