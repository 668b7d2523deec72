/*
 * Refresh outcome with no fields, shared through its INSTANCE.
 */
package app.ui;

public final class RefreshDone extends RefreshOutcome {

    public static final RefreshDone INSTANCE = new RefreshDone();
}
