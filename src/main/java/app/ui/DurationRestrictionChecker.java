/*
 * Returns true only when the context is in the special record mode, the game-effect duration
 * setting is on, and the music list is empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class DurationRestrictionChecker {
	public static final DurationRestrictionChecker INSTANCE = new DurationRestrictionChecker();

	public static boolean isDurationRestricted(ShortVideoContext shortVideoContext) {
		// Short-circuit order means the setting is read, and the music list checked, only after
		// the mode check passes.
		return RecordModeUtils.isSpecialMode(shortVideoContext) && SettingsProvider.getPrimaryProvider().getBoolean(31744, "remove_record_duration_restriction_by_music_for_game_effects", true, false) && shortVideoContext.getMusicList().isEmpty();
	}
}
