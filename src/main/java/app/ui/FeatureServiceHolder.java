/*
 * Returns the registered FeatureServiceManager, or the shared default instance while the registry
 * field is still null.
 */
package app.ui;

import com.ss.ugc.clientai.core.api.FeatureServiceManager;

public final class FeatureServiceHolder {
  public static FeatureServiceManager getFeatureServiceManager() {
    FeatureServiceManager instance = FeatureServiceRegistry.manager;
    return instance == null ? DefaultFeatureServiceHolder.defaultManager : instance;
  }
}
