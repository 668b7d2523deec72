package app.ui;

/**
 * hasVisibleSheet skips implementers, but hasAnyVisible and the sheetState slot still count them.
 */
public interface SuppressibleDialog {
    // marker interface for dialogs ignored when checking for a visible sheet
}
