/*
 * Caches one boolean setting, fixed once the class has loaded.
 */
package app.ui;

public final class EcOspDialogButtonConsistentFlag {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "ec_osp_dialog_button_consistent", true, false);
}
