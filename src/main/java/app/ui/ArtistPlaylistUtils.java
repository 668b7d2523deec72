/*
 * Decides whether the artist playlist feature applies to the signed-in user. It is on only when
 * the user service and the current user both exist and the user's showArtistPlaylist value equals
 * 1. A missing service or user gives false.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;

public final class ArtistPlaylistUtils {
	public static final ArtistPlaylistUtils INSTANCE = new ArtistPlaylistUtils();

	public static boolean isArtistPlaylistEnabled() {
		IUserService iUserService = ServiceManager.get().getService(IUserService.class);
		User currentUser = iUserService != null ? iUserService.getCurrentUser() : null;
		return currentUser != null && currentUser.getShowArtistPlaylist() == 1;
	}
}
