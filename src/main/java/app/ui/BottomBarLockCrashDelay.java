/*
 * Computes effectiveValue: the raw setting when the enabled lazy is true, otherwise 0. A stored -5
 * gives 0 and a stored 300 gives 300.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BottomBarLockCrashDelay extends Lambda implements Function0 {

    public BottomBarLockCrashDelay() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return ((Boolean) BottomBarLockCrashFlags.enabled.getValue()).booleanValue() ? ((Number) BottomBarLockCrashFlags.value.getValue()).intValue() : 0;
    }
}
