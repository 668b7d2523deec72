/*
 * Kotlin Function0 returning a constant string that marks the start of the
 * update_calculate_slot_component_action dispatch; arity 0 is passed to Lambda.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalculateUpdateSlotMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new CalculateUpdateSlotMessage();
    }

    public CalculateUpdateSlotMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "data store dispatch update_calculate_slot_component_action start.";
    }
}
