/*
 * Reports the "aigc_e2e_monitor_client_phase1" flag, re-read from the primary provider on each
 * call.
 */
package app.ui;

public final class AigcE2eMonitorClientPhase1Exp {
   public static final boolean isAigcE2eMonitorClientPhase1Enabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "aigc_e2e_monitor_client_phase1", true, false);
   }
}
