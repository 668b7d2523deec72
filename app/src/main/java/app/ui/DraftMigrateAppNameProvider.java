/*
 * Reads draft_migrate_m2_app_name on every call, passing "M2" along with the key.
 */
package app.ui;

public final class DraftMigrateAppNameProvider {
  public static String getAppName() {
    return SettingsManager2.getPrimaryProvider().getString(31744, 2, "draft_migrate_m2_app_name", "M2", true);
  }
}
