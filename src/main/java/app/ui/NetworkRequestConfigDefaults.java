/*
 * One shared IMSDKNetworkRequestConfiguration default, built once at class load around a nested
 * IMSDKCompositeRequestConfiguration. Its fixed numeric and false arguments are passed straight to
 * the library constructors.
 */
package app.ui;

import com.bytedance.ies.im.core.api.experiment.IMSDKCompositeRequestConfiguration;
import com.bytedance.ies.im.core.api.experiment.IMSDKNetworkRequestConfiguration;

public final class NetworkRequestConfigDefaults {
  public static final IMSDKNetworkRequestConfiguration DEFAULT =
      new IMSDKNetworkRequestConfiguration(
          new IMSDKCompositeRequestConfiguration(null, 0, 0L, 7, null),
          3,
          5000L,
          0,
          2000L,
          0L,
          false
      );
}
