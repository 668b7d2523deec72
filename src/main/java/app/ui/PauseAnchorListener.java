/*
 * Forwards each onPause callback to the assem supplied at construction by calling its
 * showPauseInfoLayout.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoBottomAnchorManagerAssem;

public final class PauseAnchorListener implements PauseListener {
    public final SearchVideoBottomAnchorManagerAssem assem;

    public PauseAnchorListener(SearchVideoBottomAnchorManagerAssem searchVideoBottomAnchorManagerAssem) {
        this.assem = searchVideoBottomAnchorManagerAssem;
    }

    @Override
    public final void onPause() {
        this.assem.showPauseInfoLayout();
    }
}
