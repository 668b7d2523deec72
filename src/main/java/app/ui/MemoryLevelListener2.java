/*
 * Receives level changes once MemoryKillMonitor.checkPressure registers it. Each native or Java
 * level that reaches its configured threshold is passed to handlePressure.
 */
package app.ui;

import org.json.JSONException;

public final class MemoryLevelListener2 implements MemoryLevelListener3 {
  @Override public final void onNativeLevelChanged(CleanLevel level) throws JSONException {
    if (MemoryKillMonitor.isLevelReached(true, level)) {
      MemoryKillMonitor.handlePressure(true, level);
    }
  }

  @Override public final void onJavaLevelChanged(CleanLevel level) throws JSONException {
    if (MemoryKillMonitor.isLevelReached(false, level)) {
      MemoryKillMonitor.handlePressure(false, level);
    }
  }
}
