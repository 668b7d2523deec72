/*
 * Kotlin Function0 whose invoke returns a fixed string about the data store dispatching
 * update_result_slot_action.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultUpdateSlotMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new ResultUpdateSlotMessage();
    }

    public ResultUpdateSlotMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "data store dispatch update_result_slot_action.";
    }
}
