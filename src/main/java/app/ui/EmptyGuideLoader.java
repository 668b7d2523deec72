/*
 * Drives the empty-feed guide from a load of account lists. The loader registers itself on the
 * load result when it is built, and on either failure or success it clears the loading flag and
 * updates the guide. On success it filters the returned users, fills the card list, shows the
 * empty view and the card list, notifies the load-more helper and posts a feed refresh event.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.guide.EmptyGuideV2;
import com.ss.android.ugc.aweme.feed.ui.BaseFeedListFragment;
import com.ss.android.ugc.aweme.friends.model.SuperAccountList;
import com.ss.android.ugc.aweme.friends.model.UserWithAweme;
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.LoadMorePanelComponentTempHelper;

import java.util.ArrayList;

public final class EmptyGuideLoader extends GuideLoadTask<SuperAccountUidsLoader, EmptyGuideV2> implements FeedsNotifyListener {

    public boolean loading;

    public EmptyGuideLoader(SuperAccountUidsLoader loader, EmptyGuideV2 guide) {
        // The source set by the superclass is cast to GuideLoadResult, so it must be one; the
        // success and failure callbacks reach this object only through that registration.
        super(loader, guide);
        ((GuideLoadResult) source).addListener(this);
    }

    @Override
    public final void onFailed(Exception e) {
        // The loading flag is cleared on both outcomes, and the exception is handed to the guide
        // unchanged.
        loading = false;
        emptyGuide.handleLoadError(e);
    }

    @Override
    public final void onSuccess() {
        loading = false;
        EmptyGuideV2 guide = emptyGuide;
        SuperAccountList list = (SuperAccountList) ((GuideLoadResult) source).data;

        // The status view is hidden (8 is View.GONE) before the data is checked, whichever way
        // that check goes.
        if (guide.statusView != null) {
            ViewUtils5.setVisibility(guide.statusView, 8);
        }
        // A null list, a null user list or an empty user list is treated as a load error, and the
        // card list is then left untouched.
        if (list == null || list.getUserList() == null || list.getUserList().size() < 1) {
            guide.handleLoadError(new ApiServerException2(0));
            return;
        }
        // A missing log payload leaves the impression id as an empty string rather than null.
        guide.imprId = list.logPb == null ? "" : list.logPb.getImprId();
        // Entries that are null, or lack a user or an aweme, are dropped. The size check ran
        // before this filtering, so validUsers can still end up empty.
        ArrayList<UserWithAweme> validUsers = new ArrayList<>();
        for (UserWithAweme uwa : list.getUserList()) {
            if (uwa != null && uwa.getUser() != null && uwa.getAweme() != null) {
                validUsers.add(uwa);
            }
        }
        guide.getCardListView().setData(validUsers);
        // Selection resets to the first card for the new data.
        guide.getCardListView().layoutManager.selectedPosition = 0;
        guide.getCardListView().setOnItemOperationListener(new GuideItemOperationListener(guide));
        if (guide.refreshLayout != null) {
            guide.refreshLayout.setRefreshing(false);
        }
        // The empty view and the card list are both set to VISIBLE (0), and the previous and new
        // visibility values are passed to animateVisibility.
        guide.updateEmptyView();
        View ev = guide.emptyView;
        int prevVis = ev.getVisibility();
        ev.setVisibility(0);
        AttachInfoRecomputeHelper.animateVisibility(prevVis, 0, ev);
        View cv = guide.getCardListView();
        int cvVis = cv.getVisibility();
        cv.setVisibility(0);
        AttachInfoRecomputeHelper.animateVisibility(cvVis, 0, cv);
        guide.getCardListView().setOnViewFirstShowListener(guide);
        // The guide's callback is cast to BaseFeedListFragment; the load-more helper is told the
        // guide is shown only when that helper exists.
        BaseFeedListFragment fragment = (BaseFeedListFragment) guide.callback;
        if (fragment.getLoadMoreHelper() != null) {
            ((LoadMorePanelComponentTempHelper) fragment.getLoadMoreHelper()).onGuideShown();
        }
        // Posted last, after the guide has been made visible.
        EventBus2.post(new FeedRefreshEvent(true));
    }
}
