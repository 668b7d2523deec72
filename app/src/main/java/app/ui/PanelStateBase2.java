/*
 * Empty abstract base extended by the fieldless panel state classes.
 */
package app.ui;

public abstract class PanelStateBase2 {
}
