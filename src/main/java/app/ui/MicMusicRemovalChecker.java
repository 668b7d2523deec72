/*
 * Returns true only when the context is in the special record mode and the
 * remove_music_for_mic_game_effects setting is on; GameEffectRecordComponent checks this before
 * removing music.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class MicMusicRemovalChecker {
	public static final MicMusicRemovalChecker INSTANCE = new MicMusicRemovalChecker();

	public static boolean isMusicRemovable(ShortVideoContext shortVideoContext) {
		return RecordModeUtils.isSpecialMode(shortVideoContext) && SettingsProvider.getPrimaryProvider().getBoolean(31744, "remove_music_for_mic_game_effects", true, false);
	}
}
