/*
 * Reads enable_sa_cache_store_and_restore as a boolean on every isEnabled call, with no caching.
 */
package app.ui;

public final class SaCacheStoreRestoreGate {
  public static final SaCacheStoreRestoreGate instance = new SaCacheStoreRestoreGate();

  public static boolean isEnabled() {
    return SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_sa_cache_store_and_restore", true, true);
  }
}
