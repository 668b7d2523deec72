/*
 * Feed-fragment listener for a comment anchor assem that asks the assem to report stay duration
 * each time visibility turns false, and ignores show and hide.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoPhotoCommentAnchorAssem;

public final class CommentAnchorListener implements FeedFragmentListener {

    public final SearchVideoPhotoCommentAnchorAssem<Object> assem;

    public CommentAnchorListener(SearchVideoPhotoCommentAnchorAssem<Object> assem) {
        this.assem = assem;
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (!isVisible) {
            assem.reportStayDuration();
        }
    }
}
