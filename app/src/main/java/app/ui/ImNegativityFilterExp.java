/*
 * Caches the "im_negativity_filter" int once, at class initialization.
 */
package app.ui;

public final class ImNegativityFilterExp {
   public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "im_negativity_filter", true);
}
