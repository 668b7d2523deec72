/*
 * Closed panel state: a PanelState12 subclass that declares no members.
 */
package app.ui;

public final class ClosedPanelState extends PanelState12 {
}
