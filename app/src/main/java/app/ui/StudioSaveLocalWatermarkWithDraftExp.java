/*
 * Reports the "studio_save_local_watermark_with_draft" flag, querying the primary settings
 * provider again on every call.
 */
package app.ui;

public final class StudioSaveLocalWatermarkWithDraftExp {
   public static final boolean isStudioSaveLocalWatermarkWithDraftEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_save_local_watermark_with_draft", true, false);
   }
}
