/*
 * Two-state enum telling whether a panel is open or closed.
 */
package app.ui;

public enum PanelState24 {
    Open,
    Closed
}
