/*
 * Contract for switching whether the system text-selection action mode should be blocked.
 */
package app.ui;

public interface SelectionActionModeBlocker {
    void setShouldBlockSystemSelectionActionMode(boolean shouldBlockSystemSelectionActionMode);
}
