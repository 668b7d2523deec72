package app.ui;

/**
 * Sealed-like marker representing panel state for status panel.
 */
public interface PanelState26 {
}
