/*
 * Reads enable_search_dual_live_preorder_count once at class load and keeps false if the provider
 * throws an Exception.
 */
package app.ui;

public final class SearchDualLivePreorderGate {
  public static final boolean dualLivePreorderEnabled;

  static {
    boolean value = false;
    try {
      boolean result = SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_search_dual_live_preorder_count", true, false);
      value = result;
    } catch (Exception ignored) {
    }
    dualLivePreorderEnabled = value;
  }
}
