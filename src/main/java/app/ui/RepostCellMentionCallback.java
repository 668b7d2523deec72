/*
 * Handles a mention tap inside a repost cell. It opens the mentioned user's recommended profile
 * through RepostNavigator from the cell's activity, then reports a "mention" event on the cell.
 * Unlike the panel rows, the upvote comes straight from the cell, and both the event type and the
 * tab name come from the list view model's videoItemParams.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.BaseRepostCell;

public final class RepostCellMentionCallback implements TextExtraClickListener {
    public final BaseRepostCell cell;

    public RepostCellMentionCallback(BaseRepostCell baseRepostCell) {
        this.cell = baseRepostCell;
    }

    @Override
    public final void onTextExtraClick(TextExtraStruct textExtraStruct) {
        RepostNavigator repostNavigator = RepostNavigator.INSTANCE;
        Activity findActivity = TuxDialogHelper.findActivity(this.cell.itemView.getContext());
        // A null text extra gives a null user id rather than stopping the navigation.
        String platformId = textExtraStruct != null ? textExtraStruct.getUserId() : null;
        UpvoteStruct upvote = this.cell.getUpvote();
        VideoItemParams videoItemParams = this.cell.getListViewModel().videoItemParams;
        String eventType = videoItemParams != null ? videoItemParams.mEventType : null;
        VideoItemParams videoItemParams2 = this.cell.getListViewModel().videoItemParams;
        BaseFeedPageParams baseParams;
        FeedParam feedParam;
        String tabName;
        // A null videoItemParams, baseFeedPageParams, param or tab name at any link gives the
        // empty-string tab name.
        if (videoItemParams2 == null || (baseParams = videoItemParams2.baseFeedPageParams) == null
                || (feedParam = baseParams.param) == null || (tabName = feedParam.getTabName()) == null) {
            tabName = "";
        }
        repostNavigator.openRecommendedProfile(findActivity, platformId, upvote, eventType, "repost_panel_mention", tabName);
        this.cell.reportEvent("mention");
    }
}
