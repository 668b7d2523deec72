/*
 * ManageTopicsResult with no state, apart from success and error, and shared as INSTANCE.
 */
package app.ui;

public final class ManageTopicsIdle extends ManageTopicsResult {
    public static final ManageTopicsIdle INSTANCE = new ManageTopicsIdle();
}
