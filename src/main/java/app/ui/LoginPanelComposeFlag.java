package app.ui;

/**
 * Login panel compose flag: gated on login_panel_compose_android and not tablet.
 */
public final class LoginPanelComposeFlag {
  public static boolean isLoginPanelComposeEnabled() {
    if (!InlinePermissionPromptSensitiveConfig2.provider().getBooleanSetting(
        31744, 1, "login_panel_compose_android", true, false)) {
      return false;
    }
    // The setting alone is not enough: only devices with isPad equal to 0 qualify.
    return AppConfigHolder5.INSTANCE.getConfig().getDeviceInfo().isPad() == 0;
  }
}
