/*
 * Presenter that reads items from an EnhancedVideoDetailFeedListModel. Both list accessors return
 * its awemeList, item ids are the aweme's aid, and clearing empties both of the model's lists
 * before the base clear runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class AwemeListPresenter2 extends AwemeListPresenterBase {
    @Override
    public final void clearData() {
        EnhancedVideoDetailFeedListModel awemeListModel = (EnhancedVideoDetailFeedListModel) model;
        // Both lists are cast to ArrayList before clearing, so each must be an ArrayList. With no
        // model bound, only the base clear runs.
        if (awemeListModel != null) {
            ((ArrayList) awemeListModel.cachedAwemes).clear();
            ((ArrayList) awemeListModel.awemeList).clear();
        }
        super.clearData();
    }

    @Override
    public final String getItemId(Object aweme) {
        return aweme != null ? ((Aweme) aweme).getAid() : null;
    }

    @Override
    public final List<Aweme> getAwemeList() {
        EnhancedVideoDetailFeedListModel awemeListModel = (EnhancedVideoDetailFeedListModel) model;
        if (awemeListModel != null) {
            return awemeListModel.awemeList;
        }
        return null;
    }

    @Override
    public final List<Aweme> getAwemeListForDisplay() {
        EnhancedVideoDetailFeedListModel awemeListModel = (EnhancedVideoDetailFeedListModel) model;
        if (awemeListModel != null) {
            // Returns the same list object as getAwemeList rather than a separate display copy, so
            // changes through one show in the other.
            return awemeListModel.awemeList;
        }
        return null;
    }
}
