/*
 * Creates three lazies in its static initializer: the raw setting, a greater-than-zero check on
 * it, and a value that stays zero unless that check passes.
 */
package app.ui;

public final class BottomBarLockCrashFlags {
    public static final LazyValue value;
    public static final LazyValue enabled;
    public static final LazyValue effectiveValue;

    static {
        value = LazyFactory.create(new BottomBarLockCrashFlag());
        enabled = LazyFactory.create(new BottomBarLockCrashEnabled());
        effectiveValue = LazyFactory.create(new BottomBarLockCrashDelay());
    }
}
