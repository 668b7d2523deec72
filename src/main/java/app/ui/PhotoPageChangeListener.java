/*
 * Reacts to an index callback only when it names the assem's selected page and the assem's
 * scrollState is 0. It then resets that page's offset to 0 and, if an enabled pager exists, runs
 * the page-selected handling.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideAssem;

public final class PhotoPageChangeListener implements IndexCallback3 {
    public final FeedPhotoSlideAssem assem;

    public PhotoPageChangeListener(FeedPhotoSlideAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onIndex(int index) {
        if (index == assem.getSelectedIndex()) {
            FeedPhotoSlideAssem assem = this.assem;
            if (assem.scrollState == 0) {
                assem.applyPageOffset(0.0f, index);
                PhotoModePager pager = this.assem.photoModePager;
                if (pager != null && pager.isEnabled()) {
                    this.assem.handlePageSelected(index);
                }
            }
        }
    }
}
