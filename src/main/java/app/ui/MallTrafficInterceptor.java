/*
 * Records where a mall session came from. Every launch is intercepted, and onSessionReady acts
 * only when the config's enable is 1. It turns the launch's extraInfo JSON into two labels,
 * primary out source and secondary landing page, and merges them into
 * MallTrafficParams.extraParams. Missing, blank or unparsable extraInfo labels both as
 * no_mall_extra_info.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.traffic.model.MallExtraInfo;
import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.EcMixMallTrafficSourceConfigModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class MallTrafficInterceptor implements MallSessionListener {
  @Override
  public final boolean shouldIntercept(MallLaunchParams params) {
    return true;
  }

  @Override
  public final void onSessionReady(MallLaunchParams params) {
    Map result;
    String extraInfo = params.extraInfo;
    EcMixMallTrafficSourceConfigModel config = (EcMixMallTrafficSourceConfigModel) MallTrafficSettings.configLazy.getValue();
    if (config.enable == 1) {
      // For example, null or "  " skips parsing and stores no_mall_extra_info under both keys.
      if (extraInfo == null || StringsKt.isBlank(extraInfo)) {
        Pair[] defaultPairs = new Pair[2];
        defaultPairs[0] = new Pair("rd_primary_mall_out_source", "no_mall_extra_info");
        Pair landingPair = new Pair("rd_secondary_mall_landing_page", "no_mall_extra_info");
        defaultPairs[1] = landingPair;
        result = MapUtilsKt.mapOfPairs(defaultPairs);
      } else {
        Pair[] pairs = new Pair[2];
        // A parse failure gives null, which labels both keys no_mall_extra_info instead of
        // throwing.
        MallExtraInfo extra = parseExtraInfo(extraInfo);
        String primaryType = extra == null ? "no_mall_extra_info" : TrafficSourceMatcher.matchTrafficSourceType(extra.mallOutSource, config.primaryOutSourceConfig);
        Pair primaryPair = new Pair("rd_primary_mall_out_source", primaryType);
        pairs[0] = primaryPair;
        String secondaryType = extra == null ? "no_mall_extra_info" : TrafficSourceMatcher.matchTrafficSourceType(extra.mallLandingPage, config.secondaryLandingPageConfig);
        Pair secondaryPair = new Pair("rd_secondary_mall_landing_page", secondaryType);
        pairs[1] = secondaryPair;
        result = MapUtilsKt.mapOfPairs(pairs);
      }
      // putAll replaces earlier values for the same keys, so the latest session wins.
      if (result != null) MallTrafficParams.extraParams.putAll(result);
    }
  }

  /**
   * Catches only runtime exceptions from the JSON parse and maps them to null.
   */
  private static MallExtraInfo parseExtraInfo(String extraInfo) {
    try {
      return (MallExtraInfo) GsonHelper2.fromJson(extraInfo, MallExtraInfo.class);
    } catch (RuntimeException e) {
      return null;
    }
  }
}
