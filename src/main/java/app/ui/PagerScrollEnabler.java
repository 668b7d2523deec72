/*
 * Adapts VideoPlayerPagerAssem to ScrollEnabledSetter by passing the flag straight to
 * setNearbyFadingMode; it holds no state beyond the assem reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem.VideoPlayerPagerAssem;

public final class PagerScrollEnabler implements ScrollEnabledSetter {
    public final VideoPlayerPagerAssem assem;

    public PagerScrollEnabler(VideoPlayerPagerAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void setScrollEnabled(boolean enabled) {
        assem.setNearbyFadingMode(enabled);
    }
}
