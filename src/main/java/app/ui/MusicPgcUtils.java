/*
 * Tells whether a non-PGC track has a matched PGC sound with a non-empty title. The music argument
 * must be non-null.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MatchedPGCSoundInfo;
import com.ss.android.ugc.aweme.music.model.Music;

public final class MusicPgcUtils {

	public static boolean hasPgcSoundTitle(Music music) {
		// PGC music returns false even if it carries matched PGC sound info.
		if (!music.isPgc()) {
			MatchedPGCSoundInfo matchedPGCSoundInfo = music.getMatchedPGCSoundInfo();
			if (matchedPGCSoundInfo != null) {
				String title = matchedPGCSoundInfo.getTitle();
				if (title != null && title.length() > 0) {
					return true;
				}
			}
		}
		return false;
	}
}
