/*
 * Declares an empty final class that carries no fields and no methods.
 */
package app.ui;

public final class PanelStateSwitchMapAlt {
}
