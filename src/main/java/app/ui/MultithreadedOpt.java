/*
 * Returns the boolean multithreaded_opt from the primary SettingsProvider, false when unset.
 */
package app.ui;

public final class MultithreadedOpt {
    public static final boolean isMultithreadedOptEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "multithreaded_opt", true, false);
    }
}
