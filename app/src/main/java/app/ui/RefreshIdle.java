/*
 * Refresh outcome with no fields, shared through its INSTANCE.
 */
package app.ui;

public final class RefreshIdle extends RefreshOutcome {

    public static final RefreshIdle INSTANCE = new RefreshIdle();
}
