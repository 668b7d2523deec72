/*
 * Reports artist certification as enabled only when the experiment flag is on and the landing,
 * status and search-input URLs are all non-empty.
 */
package app.ui;

public final class ArtistCertificationUtils {
	public static boolean isArtistCertificationEnabled() {
		return SettingsManager2.getPrimaryProvider().getBoolean(31744, "music_artist_certification_exp", true, false) && MusicCertificationSettings.getSettings().getLandingUrl().length() > 0 && MusicCertificationSettings.getSettings().getStatusUrl().length() > 0 && MusicCertificationSettings.getSettings().getSearchInputUrl().length() > 0;
	}
}
