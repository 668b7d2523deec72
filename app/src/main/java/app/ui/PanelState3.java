/*
 * Empty abstract parent type shared by the panel state classes, such as the loading and hidden
 * ones.
 */
package app.ui;

public abstract class PanelState3 {
}
