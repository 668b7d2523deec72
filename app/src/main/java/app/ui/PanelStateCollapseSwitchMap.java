/*
 * Memberless final class, so its instances define no behaviour beyond Object.
 */
package app.ui;

public final class PanelStateCollapseSwitchMap {
}
