/*
 * Passes player state changes to the assem given at construction: PAUSING calls
 * showPauseInfoLayout, PREPARING calls updateAnchorLayout, and every other state is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoBottomAnchorManagerAssem;

public final class PlayStatusAnchorListener implements PlayerStateListener3 {
    public final SearchVideoBottomAnchorManagerAssem assem;

    public PlayStatusAnchorListener(SearchVideoBottomAnchorManagerAssem searchVideoBottomAnchorManagerAssem) {
        this.assem = searchVideoBottomAnchorManagerAssem;
    }

    @Override
    public final void onPlayStateChanged(PlayerState4 playerState4) {
        if (playerState4 == PlayerState4.PAUSING) {
            this.assem.showPauseInfoLayout();
        } else if (playerState4 == PlayerState4.PREPARING) {
            this.assem.updateAnchorLayout();
        }
    }
}
