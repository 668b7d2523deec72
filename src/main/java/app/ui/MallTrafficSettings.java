/*
 * Holds the fallback traffic config and a deferred value that obtains the real config through
 * MallTrafficConfigProvider.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.EcMixMallTrafficSourceConfigModel;

/** @noinspection all*/
public final class MallTrafficSettings {
  public static final EcMixMallTrafficSourceConfigModel DEFAULT_CONFIG = new EcMixMallTrafficSourceConfigModel(0, null, null, 7, null);

  public static final DeferredValue2 configLazy = LazyFactory2.lazy(new MallTrafficConfigProvider());
}
