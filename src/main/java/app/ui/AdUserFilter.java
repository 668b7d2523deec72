/*
 * Narrows the inherited live-entrance check. It passes only when the base check passes and the
 * current aweme carries a raw ad with playable data.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.profile.model.User;

public final class AdUserFilter extends LiveEntranceAnimator {
    public AdUserFilter(AnimStyle animStyle, LiveAvatarView2 liveAvatarView2, LiveAvatarView2 liveAvatarView22, LiveCircleView liveCircleView) {
        super(animStyle, liveAvatarView2, liveAvatarView22, liveCircleView);
    }

    @Override
    public final boolean canShowLive(User user) {
        boolean canShowLive = super.canShowLive(user);
        AwemeRawAd awemeRawAd = null;
        if (!canShowLive) {
            return false;
        }
        Aweme aweme2 = this.aweme;
        // A null aweme, a missing raw ad or an ad without playable data each reject. The
        // assignment inside the condition runs only after the aweme is known to be non-null.
        if (aweme2 == null || (awemeRawAd = aweme2.getAwemeRawAd()) == null || !AdUtils.hasPlayableData(awemeRawAd)) {
            return false;
        }
        return true;
    }
}
