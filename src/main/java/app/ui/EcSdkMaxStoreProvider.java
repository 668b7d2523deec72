/*
 * Supplies the maxStore value from the tracker's config data, or 20 when that value is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.monitor.ECSDKTracker;

import kotlin.jvm.functions.Function0;

public final class EcSdkMaxStoreProvider extends LambdaBase implements Function0<Integer> {

  public EcSdkMaxStoreProvider() {
    super(0);
  }

  @Override
  public Integer invoke() {
    Integer maxStore = ECSDKTracker.INSTANCE.getConfigData().maxStore;
    return (maxStore != null ? maxStore : 20);
  }
}
