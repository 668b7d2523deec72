/*
 * Two-argument callback run when an item is unselected. For a non-null payload it tidies the
 * capsule animation, marks the assem unselected and shows the music cover with reason
 * holder_unselect, then stops the animator. When MusicCapsuleHelper.isRightStrategy holds, it also
 * hides the animated layout and records the current time if an animation was in progress.
 */
package app.ui;

import android.animation.AnimatorSet;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.search.copyrightmute.ISearchCopyrightMuteService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoverResumeHandler extends LambdaBase implements Function2 {
    public CoverResumeHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoMusicCoverAssem videoMusicCoverAssem = (VideoMusicCoverAssem) obj;
        if (obj2 != null) {
            if (MusicCapsuleHelper.isRightStrategy()) {
                videoMusicCoverAssem.hideAnimatedLayout();
                AnimatorSet animatorSet = videoMusicCoverAssem.animatorSet;
                boolean z = false;
                if (animatorSet != null && animatorSet.isRunning()) {
                    z = true;
                }
                // An animation counts as shown if the animator set is still running or the assem's
                // isAnimating flag is set; in that case the wall-clock millis are stored in the
                // Keva repo under the cached show-time key.
                if (z || videoMusicCoverAssem.isAnimating) {
                    Keva.getRepo("music_marquee_strategy_repo").storeLong(MusicMarqueeStrategy.cacheKey("key_music_cover_animation_show_time"), System.currentTimeMillis());
                }
            }
            if (VersionGate.copyrightMuteEnabled) {
                videoMusicCoverAssem.isSelected = false;
                videoMusicCoverAssem.showMusicCover("holder_unselect");
            } else {
                ISearchCopyrightMuteService service = videoMusicCoverAssem.getCopyrightMuteService();
                ItemHolder itemHolder = videoMusicCoverAssem.itemHolder;
                ((VideoItemParams) (itemHolder != null ? itemHolder.itemParams : null)).getAweme();
                ItemHolder itemHolder2 = videoMusicCoverAssem.itemHolder;
                if (service.shouldMuteForEvent(((VideoItemParams) (itemHolder2 != null ? itemHolder2.itemParams : null)).mEventType)) {
                    videoMusicCoverAssem.isSelected = false;
                    videoMusicCoverAssem.showMusicCover("holder_unselect");
                }
            }
            // This runs for every non-null payload, whichever branch above was taken.
            videoMusicCoverAssem.stopAnimator();
        }
        return Unit.INSTANCE;
    }
}
