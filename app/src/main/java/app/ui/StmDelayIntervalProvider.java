/*
 * Reads stm_delay_interval on each call and returns 0 when the provider throws an Exception.
 */
package app.ui;

public final class StmDelayIntervalProvider {
  public static int getInterval() {
    int interval = 0;
    try {
      int result = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "stm_delay_interval", true);
      interval = result;
    } catch (Exception ignored) {
    }
    return interval;
  }
}
