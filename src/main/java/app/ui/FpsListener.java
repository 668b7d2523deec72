/*
 * A session listener that does nothing on session start or stop. On reset it sets the reporter's
 * battery thermal state to NaN and then calls the reporter's updateState with 0.
 */
package app.ui;

import org.json.JSONObject;

public final class FpsListener implements SessionListener4 {
    public final ThermalInfoReporter reporter;

    @Override // X.SessionListener4
    public final void onSessionStart(String str, long j, JSONObject jSONObject) {
    }

    @Override // X.SessionListener4
    public final void onSessionStop(String str, long j, JSONObject jSONObject) {
    }

    public FpsListener(ThermalInfoReporter thermalInfoReporter) {
        this.reporter = thermalInfoReporter;
    }

    @Override // X.SessionListener4
    public final void onSessionReset(long j, String str) {
        ThermalInfoReporter thermalInfoReporter = this.reporter;
        thermalInfoReporter.batteryThermalState = Float.NaN;
        thermalInfoReporter.updateState(0);
    }
}
