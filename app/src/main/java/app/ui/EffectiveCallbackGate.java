/*
 * Reads smm_use_effective_callback through SettingsManager.LIZLLL().LIZ on every call, passing
 * true, with nothing cached between calls.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EffectiveCallbackGate {
  public static final boolean isEnabled() {
    return SettingsManager.LIZLLL().LIZ("smm_use_effective_callback", true);
  }
}
