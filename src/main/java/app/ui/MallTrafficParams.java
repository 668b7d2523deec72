/*
 * Builds traffic parameters for requests. When the config is enabled, both keys start as
 * time_early, and values stored by the interceptor then override them. For example, extraParams
 * holding only the primary key yields that value plus secondary time_early.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.EcMixMallTrafficSourceConfigModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** @noinspection all*/
public final class MallTrafficParams {
  public static final ConcurrentHashMap<String, Object> extraParams = new ConcurrentHashMap();

  public static Map buildTrafficParams() {
    Map<String, Object> result = new LinkedHashMap();
    if (((EcMixMallTrafficSourceConfigModel) MallTrafficSettings.configLazy.getValue()).enable == 1) {
      result.put("rd_primary_mall_out_source", "time_early");
      result.put("rd_secondary_mall_landing_page", "time_early");
    }
    Map local = new LinkedHashMap(extraParams);
    result.putAll(local);
    return result;
  }
}
