/*
 * Reads the mall traffic source config from settings under ec_mix_mall_traffic_source_config.
 * DEFAULT_CONFIG is passed as the fallback and is also returned when the lookup yields null, so
 * callers never receive null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.EcMixMallTrafficSourceConfigModel;

import kotlin.jvm.functions.Function0;

/** @noinspection all*/
public final class MallTrafficConfigProvider extends LambdaBase implements Function0 {
  @Override
  public final Object invoke() {
    SettingsManager manager = SettingsManager.LIZLLL();
    Class<EcMixMallTrafficSourceConfigModel> modelClass = EcMixMallTrafficSourceConfigModel.class;
    EcMixMallTrafficSourceConfigModel defaultConfig = MallTrafficSettings.DEFAULT_CONFIG;
    Object value = manager.LJIIIIZZ("ec_mix_mall_traffic_source_config", modelClass, defaultConfig);
    return value != null ? value : defaultConfig;
  }

  public MallTrafficConfigProvider() {
    super(0);
  }
}
