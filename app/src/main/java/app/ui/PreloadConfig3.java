/*
 * Loads the view preload miss settings once in the static initializer. It parses a white list and
 * a black list from comma-separated strings, then reads four integer thresholds and delays. Every
 * field is fixed after class load, so a later change to a setting is not seen by this class.
 */
package app.ui;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class PreloadConfig3 {
  public static final Set<String> whiteList = new HashSet();

  public static final Set<String> blackList;

  public static final int missThreshold;

  public static final int hitDeadLine;

  public static final int interceptDeadLine;

  public static final int delaySleepMs;

  static {
    String rawWhite = SettingsManager2.getPrimaryProvider().getStringWithDefault(31744, "4370_view_preload_miss_white_list", "", true);
    // TextUtils.isEmpty skips both null and empty strings, so an unset list stays empty instead of
    // holding one blank entry.
    if (!TextUtils.isEmpty(rawWhite)) {
      String[] parts = rawWhite.split(",");
      for (String p : parts) {
        whiteList.add(p.trim());
      }
    }

    blackList = new HashSet();
    String rawBlack = SettingsManager2.getPrimaryProvider().getStringWithDefault(31744, "4370_view_preload_miss_black_list", "", true);
    if (!TextUtils.isEmpty(rawBlack)) {
      String[] parts = rawBlack.split(",");
      for (String p : parts) {
        blackList.add(p.trim());
      }
    }

    missThreshold = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "4370_view_preload_miss_threshold", true);
    hitDeadLine = SettingsManager2.getPrimaryProvider().getInt(31744, 30000, "4370_view_preload_hit_dead_line", true);
    interceptDeadLine = SettingsManager2.getPrimaryProvider().getInt(31744, 5000, "4370_view_preload_intercept_dead_line", true);
    delaySleepMs = SettingsManager2.getPrimaryProvider().getInt(31744, 5000, "4480_view_preload_delay_sleep", true);
  }
}
