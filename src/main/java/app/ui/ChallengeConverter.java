/*
 * Maps a Challenge to an AVChallenge, copying only the id, name, sticker, type, counts and
 * commerce flag; music id, MV id and strong-music fields keep their defaults. apply casts its
 * argument, so anything other than a Challenge throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.Challenge;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;

public final class ChallengeConverter implements Function5 {

	@Override
	public final Object apply(Object putVidChallenge) {
		return toAVChallenge((Challenge) putVidChallenge);
	}

	public static final AVChallenge toAVChallenge(Challenge challenge) {
		AVChallenge putVidChallenge = new AVChallenge();
        putVidChallenge.cid = challenge.getCid();
        putVidChallenge.challengeName = challenge.getChallengeName();
        putVidChallenge.stickerId = challenge.getStickerId();
        putVidChallenge.type = challenge.getType();
        putVidChallenge.viewCount = challenge.getViewCount();
        putVidChallenge.userCount = challenge.getUserCount();
        putVidChallenge.isCommerce = challenge.isCommerce();
		return putVidChallenge;
    }
}
