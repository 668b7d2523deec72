/*
 * Holds the FeatureServiceManager that FeatureServiceHolder returns while no manager is
 * registered.
 */
package app.ui;

import com.ss.ugc.clientai.core.api.FeatureServiceManager;

public final class DefaultFeatureServiceHolder {
  public static final FeatureServiceManager defaultManager = new FeatureServiceManager();
}
