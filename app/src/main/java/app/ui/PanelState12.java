/*
 * Abstract base type with no members, extended by the open and closed panel states.
 */
package app.ui;

public abstract class PanelState12 {
}
