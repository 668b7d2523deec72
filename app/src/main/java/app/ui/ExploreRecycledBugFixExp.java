/*
 * Returns true only when "explore_recycled_bug_fix" reads 0; the setting is re-read on every call.
 */
package app.ui;

public final class ExploreRecycledBugFixExp {
   public static boolean isExploreRecycledBugFixEnabled() {
      return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "explore_recycled_bug_fix", true) == 0;
   }
}
