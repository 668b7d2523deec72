/*
 * Reads the load-retreat configuration under settings key "ec_load_retreat_ext" once, during class
 * initialization, and serves it through the shared INSTANCE as one of the sources
 * MergeLoadRetreatConfigs combines.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.loadretreat.EcomLoadRetreatConfigData;

public final class LoadRetreatDefaultConfig implements LoadRetreatConfigSource {

  public static final LoadRetreatDefaultConfig INSTANCE = new LoadRetreatDefaultConfig();
  public static final EcomLoadRetreatConfigData config;

  static {
    EcomLoadRetreatConfigData defaultData = new EcomLoadRetreatConfigData(
        null, null, null, null, null, null, null, null, null, null, 
        false, null, null, 0, null, false, 65535, null);
    EcomLoadRetreatConfigData value = 
        (EcomLoadRetreatConfigData) SettingsManager2.getPrimaryProvider()
            .getValue(EcomLoadRetreatConfigData.class, defaultData, "ec_load_retreat_ext", true);
    // A null result keeps the locally built default, so config is never null once initialization
    // finishes.
    if (value != null) {
      defaultData = value;
    }
    config = defaultData;
  }

  @Override
  public EcomLoadRetreatConfigData data() {
    return config;
  }
}
