/*
 * Final class without members, and the final modifier forbids subclassing it.
 */
package app.ui;

public final class PanelStateLifecycleSwitchMap {
}
