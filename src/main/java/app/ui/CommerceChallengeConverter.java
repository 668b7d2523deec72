/*
 * Maps a Challenge to an AVChallenge with a field copy, and also works out which music id the
 * challenge brings along. The music id comes from the challenge's first connected music and falls
 * back to its stored AV music id. It is null when the challenge is neither commerce nor
 * strong-music, or when the commerce media service says to ignore that first music.
 * MusicModelToAVMusicConverter uses this converter for a music's attached challenge.
 */
package app.ui;

import com.ss.android.ugc.aweme.commerce.tools.music.ICommerceToolsMusicService;
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService;
import com.ss.android.ugc.aweme.discover.model.Challenge;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;

import java.util.List;

public final class CommerceChallengeConverter implements Function5 {

	@Override
	public final Object apply(Object putVidChallenge) {
		return toAVChallenge((Challenge) putVidChallenge);
	}

	/**
	 * The challenge must be non-null, because every field read dereferences it directly.
	 */
	public static final AVChallenge toAVChallenge(Challenge challenge) {
		AVChallenge avChallenge = new AVChallenge();

		avChallenge.cid = challenge.getCid();

		avChallenge.challengeName = challenge.getChallengeName();

		avChallenge.stickerId = challenge.getStickerId();
		avChallenge.type = challenge.getType();
		avChallenge.viewCount = challenge.getViewCount();
		avChallenge.userCount = challenge.getUserCount();
		avChallenge.isCommerce = challenge.isCommerce();

        String musicId;
        // Commerce challenges always go through the ignore check. Strong-music challenges go
        // through it only when the tools service's t92 returns true, and all others get no music
        // id. For example, a strong-music challenge with t92 false and a first connected music
        // without a mid falls back to the challenge's AV music id.
        if (challenge.isCommerce()) {
            ICommerceMediaService service = ServiceManager.get().getService(ICommerceMediaService.class);
            List<Music> connectMusics = challenge.getConnectMusics();
            // A null connect list passes null to the ignore check.
            if (service.shouldIgnoreMusic(connectMusics != null ? ListElements.firstOrNull(connectMusics) : null)) {
                musicId = null;
            } else {
                List<Music> connectMusics2 = challenge.getConnectMusics();
                Music firstMusic = connectMusics2 != null ? ListElements.firstOrNull(connectMusics2) : null;
                musicId = firstMusic != null ? firstMusic.getMid() : null;
                if (musicId == null) {
                    musicId = challenge.getAvMusicId();
                }
            }
        } else if (challenge.isStrongMusic()) {
            if (ServiceManager.get().getService(ICommerceToolsMusicService.class).t92()) {
                ICommerceMediaService service = ServiceManager.get().getService(ICommerceMediaService.class);
                List<Music> connectMusics = challenge.getConnectMusics();
                if (service.shouldIgnoreMusic(connectMusics != null ? ListElements.firstOrNull(connectMusics) : null)) {
                    musicId = null;
                } else {
                    List<Music> connectMusics2 = challenge.getConnectMusics();
                    Music firstMusic = connectMusics2 != null ? ListElements.firstOrNull(connectMusics2) : null;
                    musicId = firstMusic != null ? firstMusic.getMid() : null;
                    if (musicId == null) {
                        musicId = challenge.getAvMusicId();
                    }
                }
            } else {
                List<Music> connectMusics = challenge.getConnectMusics();
                Music firstMusic = connectMusics != null ? ListElements.firstOrNull(connectMusics) : null;
                musicId = firstMusic != null ? firstMusic.getMid() : null;
                if (musicId == null) {
                    musicId = challenge.getAvMusicId();
                }
            }
        } else {
            musicId = null;
        }
		avChallenge.musicId = musicId;
		avChallenge.mvId = challenge.getMvId();
		// The boolean strong-music flag is stored as 1 or 0, and the status always starts as
		// FALSE.
		avChallenge.isStrongMusic = challenge.isStrongMusic() ? 1 : 0;
		avChallenge.mStatus = Boolean.FALSE;
		return avChallenge;
	}

	public static final int ZERO = 0;
}
