/*
 * Derives the priority lazy from the raw setting value read through
 * BootFinishThreadPriorityFlags.value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BootFinishThreadPriorityValue extends Lambda implements Function0 {

    public BootFinishThreadPriorityValue() {
        super(0);
    }

    // Keeps the priority within the thread priority range -20..19.
    @Override
    public final Object invoke() {

        // For example, 25 becomes 19 and -30 becomes -20, while 0 stays 0 even though the enabled
        // lazy then reports false.
        return MathUtils.clamp(((Number) BootFinishThreadPriorityFlags.value.getValue()).intValue(), -20, 19);
    }
}
