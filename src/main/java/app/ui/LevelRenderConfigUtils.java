/*
 * Reads level-rendering settings. parseDeviceScore pulls a numeric device_score from a URL's query
 * string, and findRenderConfig picks a render resource config from the level system settings by
 * grade range.
 */
package app.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.android.livesdk.livesetting.level.LevelRenderEffectConfig;
import com.bytedance.android.livesdk.livesetting.level.LevelRenderResourceConfig;
import com.bytedance.android.livesdk.livesetting.level.LiveLevelRenderEffectConfigSetting;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;

import java.util.List;

public final class LevelRenderConfigUtils {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Returns 0 for a null or empty URL, an unparsable URI, an absent or empty parameter, or any
   * throwable during parsing; for example, ?device_score=7.5 gives 7.5.
   */
  public static float parseDeviceScore(final String url) {
    try {
      if (url != null) {
        if (!TextUtils.isEmpty(url)) {
          Uri uri = UriProtector.parse(url);
          if (uri != null) {
            final String deviceScore =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "device_score");
            if (!TextUtils.isEmpty(deviceScore)) {
              return CastFloatProtector.parseFloat(deviceScore);
            }
          }
        }
      }
    } catch (Throwable unused) {
    }
    return DEFAULT_VALUE;
  }

  // Returns the first config whose grade range contains the given level.
  public static LevelRenderResourceConfig findRenderConfig(final long level) {
    final LevelRenderEffectConfig config =
        LiveLevelRenderEffectConfigSetting.INSTANCE.getLevelSystemResConfig();
    if (config == null) {
      return null;
    }
    final List<LevelRenderResourceConfig> configs = config.renderBarrageResConfigList;
    if (configs == null || configs.isEmpty()) {
      return null;
    }
    for (LevelRenderResourceConfig resConfig : configs) {
      // Both ends of each range are inclusive: with entries 1–10 and 11–20, level 15 skips the
      // first because 15 > 10 and returns the second because 15 >= 11. A null entry counts as 0 to
      // 0, so level 0 stops at it and returns null.
      if (level > (resConfig != null ? resConfig.maxGrade : 0L)) {
        continue;
      }
      long minGrade = 0L;
      if (resConfig != null) {
        minGrade = resConfig.minGrade;
      }
      if (level >= minGrade) {
        return resConfig;
      }
    }
    return null;
  }
}
