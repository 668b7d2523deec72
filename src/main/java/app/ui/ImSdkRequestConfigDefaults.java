/*
 * Holds one shared IMSDKDynamicNetworkRequestConfigurationRoot default, built once at class load
 * from fixed constructor arguments.
 */
package app.ui;

import com.bytedance.ies.im.core.api.experiment.IMSDKDynamicNetworkRequestConfigurationRoot;

public final class ImSdkRequestConfigDefaults {
  public static final IMSDKDynamicNetworkRequestConfigurationRoot DEFAULT_CONFIG =
      new IMSDKDynamicNetworkRequestConfigurationRoot(null, null, 3, null);
}
