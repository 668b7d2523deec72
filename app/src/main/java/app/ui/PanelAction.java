/*
 * Empty abstract base type that panel actions extend; it declares no members.
 */
package app.ui;

public abstract class PanelAction {
}
