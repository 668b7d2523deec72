/*
 * FlagChecker that reports disabled on every call, whatever the settings.
 */
package app.ui;

public final class DisabledFlagChecker implements FlagChecker {
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
