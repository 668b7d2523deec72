/*
 * Caches the "header_simplify_exp" int once, at class initialization.
 */
package app.ui;

public final class HeaderSimplifyExp {
   public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "header_simplify_exp", true);
}
