/*
 * Builds a set of trimmed names once, during class initialization, from the comma-separated
 * optimize_hot_warm_boot_refresh_finish_top_4400 setting.
 */
package app.ui;

import java.util.HashSet;
import java.util.Set;

public final class HotWarmBootRefreshTops {
  public static final Set<String> finishTops;

  static {
    Set<String> topSet = new HashSet<>();
    String tops = SettingsManager2.getPrimaryProvider().getString(31744, 2, "optimize_hot_warm_boot_refresh_finish_top_4400", "", true);
    if (tops != null) {
      String[] array = tops.split(",");
      int i = 0;
      while (i < array.length) {
        // Each piece is trimmed, so "a, b" yields a and b, and duplicates collapse into one set
        // entry.
        topSet.add(array[i].trim());
        ++i;
      }
    }

    finishTops = topSet;
  }
}
