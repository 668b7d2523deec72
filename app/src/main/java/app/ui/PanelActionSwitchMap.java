/*
 * Declares an empty final class whose only constructor is the implicit one.
 */
package app.ui;

public final class PanelActionSwitchMap {
}
