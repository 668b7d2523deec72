/*
 * Forwards display mode changes to a PageModeHost as a mode string.
 */
package app.ui;

import com.ss.android.ugc.aweme.challenge.ui.DetailAwemeListFragment;
import com.ss.android.ugc.aweme.prop.fragment.StickerPropDetailFragment;

public final class PageStateReporter implements PageStateListener2 {
    public final PageModeHost target;
    /**
     * The fragment is stored as the PageModeHost that receives the updates.
     */
    public PageStateReporter(DetailAwemeListFragment target) {
        this.target = target;
    }

    @Override
    public void onStateChanged(DisplayMode4 state) {
        PageModeHost host = target;
        String pageId = StickerPropDetailFragment._pnsPageId;
        // FULL_PAGE maps to full_page, and every other value, null included, maps to
        // seven_split_screen.
        String mode = state == DisplayMode4.FULL_PAGE ? "full_page" : "seven_split_screen";
        host.updatePageMode(mode);
    }
}
