/*
 * Boolean condition that never holds: check delegates to isEnabled, which always returns false.
 */
package app.ui;

public final class DisabledFlagProvider2 implements BooleanCondition {
    @Override
    public final boolean check() {
        return isEnabled();
    }

    public final boolean isEnabled() {
        return false;
    }
}
