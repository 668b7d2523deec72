/*
 * Keeps the int getIntValue returns for iab_history_entry_position, called with 1, read once at
 * class load.
 */
package app.ui;

public final class IabHistoryEntryPosition {
    public static final int iabHistoryEntryPosition;

    static {
        iabHistoryEntryPosition =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 1, "iab_history_entry_position", true);
    }
}
