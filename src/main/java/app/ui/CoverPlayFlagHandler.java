/*
 * Two-argument callback that stores a boolean mute flag on the assem. It then recomputes the cover
 * layout from the cover state, the music container, the new flag and the animating state, and
 * refreshes the layout helper.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoverPlayFlagHandler extends LambdaBase implements Function2 {
    public CoverPlayFlagHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoMusicCoverAssem videoMusicCoverAssem = (VideoMusicCoverAssem) obj;
        videoMusicCoverAssem.muteState = (boolean) (Boolean) obj2;
        videoMusicCoverAssem.updateCoverLayout(videoMusicCoverAssem.coverState, videoMusicCoverAssem.musicContainer, videoMusicCoverAssem.muteState, videoMusicCoverAssem.isAnimating);
        videoMusicCoverAssem.getLayoutHelper().refreshLayout();
        return Unit.INSTANCE;
    }
}
