/*
 * Reads m_migrate_draft through getIntValueWithExtra, passing an additional 2, and reports true
 * only when the result is 1.
 */
package app.ui;

public final class MigrateDraft {
   public static boolean isEnabled() {
      boolean enabled = true;
      if (SettingsManager2.getPrimaryProvider().getIntValueWithExtra(31744, 0, 2, "m_migrate_draft", true) != 1) {
         enabled = false;
      }

      return enabled;
   }
}
