/*
 * Empty final class; EditorPanelComponent keeps one instance as DEFAULT_COMPANION.
 */
package app.ui;

public final class PanelConstants {
}
