/*
 * Computes the enabled lazy as the raw setting being strictly greater than zero, so zero and
 * negative values both disable it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BottomBarLockCrashEnabled extends Lambda implements Function0 {

    public BottomBarLockCrashEnabled() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return ((Number) BottomBarLockCrashFlags.value.getValue()).intValue() > 0;
    }
}
