/*
 * Interface constant, implicitly public static final, holding the "enable_speed_monitor" int read
 * once.
 */
package app.ui;

public interface EnableSpeedMonitorExp {
   int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "enable_speed_monitor", true);
}
