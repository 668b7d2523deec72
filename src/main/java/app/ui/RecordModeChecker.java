/*
 * Returns true only for the special record mode, with the record-mode-change setting on and no
 * music selected.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class RecordModeChecker {
	public static final int DEFAULT_MODE = 0;

	public static boolean isRecordModeChanged(ShortVideoContext shortVideoContext) {
		// Has the same three-part shape as the duration check, but is gated by its own setting
		// key.
		return RecordModeUtils.isSpecialMode(shortVideoContext) && SettingsProvider.getPrimaryProvider().getBoolean(31744, "change_record_mode_for_game_effects", true, false) && shortVideoContext.getMusicList().isEmpty();
	}
}
