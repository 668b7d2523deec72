/*
 * Chooses the save-draft prompt string resource: R.string.fhz when
 * studio_record_ask_save_draft_type is 1, otherwise R.string.fhy.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SaveDraftPromptResolver {
  public static final int defaultValue = 0;

  public static int getSaveDraftPromptResId() {
    return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "studio_record_ask_save_draft_type", true) == 1 ? R.string.fhz : R.string.fhy;
  }
}
