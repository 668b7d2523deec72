/*
 * Memberless final class, so its instances carry nothing beyond Object.
 */
package app.ui;

public final class MonitorModeSwitchMap {
}
