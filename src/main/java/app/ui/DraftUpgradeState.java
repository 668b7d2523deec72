/*
 * Draft upgrade result, which starts at 1, the version strings, and the static reporter slot.
 */
package app.ui;

public final class DraftUpgradeState {
    public int result = 1;

    public static DraftUpgradeReporter reporter;

    public String fromVersion = "";
    public String toVersion = "";
}
