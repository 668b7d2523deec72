/*
 * Computes the enabled lazy of BootFinishThreadPriorityFlags: true whenever the raw setting value
 * is non-zero, so negative values also count as enabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BootFinishThreadPriorityEnabled extends Lambda implements Function0 {

    public BootFinishThreadPriorityEnabled() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return ((Number) BootFinishThreadPriorityFlags.value.getValue()).intValue() != 0;
    }
}
