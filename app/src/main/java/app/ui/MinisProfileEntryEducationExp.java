/*
 * Returns true only when "minis_profile_entry_education_enabled" reads 1, querying the primary
 * provider on every call.
 */
package app.ui;

public final class MinisProfileEntryEducationExp {
   public static boolean isMinisProfileEntryEducationEnabled() {
      return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "minis_profile_entry_education_enabled", true) == 1;
   }
}
