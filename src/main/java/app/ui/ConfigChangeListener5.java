/*
 * Wrapper that records itself in a ConfigChangeRegistry2 under its callback when built, then
 * forwards each configuration change to that callback unchanged.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;

/** @noinspection all*/
public final class ConfigChangeListener5 implements ConfigChangeListener3 {
  public final ConfigurationChangeListener callback;

  public ConfigChangeListener5(ConfigChangeRegistry2 registry, ConfigurationChangeListener callback) {
    this.callback = callback;
    // Keyed by the callback so unregister can find this wrapper again.
    registry.callbacks.put(callback, this);
  }

  @Override
  public final void onConfigurationChanged(Activity activity, Configuration config) {
    this.callback.onConfigurationChanged(activity, config);
  }
}
