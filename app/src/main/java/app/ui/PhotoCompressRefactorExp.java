/*
 * Caches "photo_compress_refactor_exp" once; both boolean arguments passed here are true.
 */
package app.ui;

public final class PhotoCompressRefactorExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "photo_compress_refactor_exp", true, true);
}
