/*
 * Reads lynx_prelayout_cache_fetch_destroy_with_context once at class load. The gate is on only
 * for exactly 1, so values such as 2 or -1 leave it off.
 */
package app.ui;

public final class LynxPrelayoutCacheFetchGate {
  public static final LynxPrelayoutCacheFetchGate instance = new LynxPrelayoutCacheFetchGate();

  public static final int destroyWithContext = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "lynx_prelayout_cache_fetch_destroy_with_context", true);

  public static boolean isDestroyWithContextEnabled() {
    return destroyWithContext == 1;
  }
}
