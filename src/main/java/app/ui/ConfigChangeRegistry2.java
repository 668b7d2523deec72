/*
 * Keeps a map from each listener to the wrapper it registered. register wraps the callback and
 * attaches the wrapper under the activity's hash code; unregister removes the entry and detaches
 * that wrapper, and does nothing for a callback it never saw.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ConfigChangeRegistry2 implements ConfigChangeRegistry {
  public final ConcurrentHashMap<ConfigurationChangeListener, ConfigChangeListener3> callbacks = new ConcurrentHashMap();

  @Override
  public final void unregister(ConfigurationChangeListener callback) {
    ConfigChangeListener3 removed = callbacks.remove(callback);
    if (removed != null) {
      ConfigurationObserverRegistry.removeObserver(removed);
    }
  }

  @Override
  public final void register(HostActivity activity, ConfigurationChangeListener callback) {
    ConfigChangeListener5 observer = new ConfigChangeListener5(this, callback);
    ConfigurationObserverRegistry.addObserverForHash(activity.hashCode(), observer);
  }
}
