/*
 * Reads enable_external_element_translation from the primary settings provider once at class
 * initialization into enabled.
 */
package app.ui;

public final class ExternalElementTranslationFlag {

  public static final boolean enabled;

  static {
    enabled =
        SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "enable_external_element_translation", true, false);
  }
}
