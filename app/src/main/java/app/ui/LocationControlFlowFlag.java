/*
 * Caches location_control_new_flow_experiment from the primary settings provider, read once when
 * the class initializes.
 */
package app.ui;

public final class LocationControlFlowFlag {

  public static final boolean enabled;

  static {
    enabled =
        SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "location_control_new_flow_experiment", true, false);
  }
}
