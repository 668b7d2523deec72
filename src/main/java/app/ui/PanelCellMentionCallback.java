/*
 * Handles a tap on a mention inside an upvote panel row. It opens the mentioned user's profile
 * through RepostNavigator, then reports a "mention" click on the cell. The activity is found from
 * the row view's context. The user id, upvote and event type are each passed as null when their
 * source is missing, while the tab name falls back to an empty string.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell;

public final class PanelCellMentionCallback implements TextExtraClickListener {
    public final UpvotePanelListCell cell;

    public PanelCellMentionCallback(UpvotePanelListCell upvotePanelListCell) {
        this.cell = upvotePanelListCell;
    }

    @Override
    public final void onTextExtraClick(TextExtraStruct textExtraStruct) {
        RepostNavigator repostNavigator = RepostNavigator.INSTANCE;
        Activity findActivity = TuxDialogHelper.findActivity(this.cell.itemView.getContext());
        // A null text extra does not stop navigation; it only yields a null user id.
        String platformId = textExtraStruct != null ? textExtraStruct.getUserId() : null;
        UpvotePanelListItem upvotePanelListItem = (UpvotePanelListItem) this.cell.getItem();
        UpvoteStruct upvoteStruct = upvotePanelListItem != null ? upvotePanelListItem.upvote : null;
        VideoItemParams videoItemParams = this.cell.getVideoParams();
        String eventType = videoItemParams != null ? videoItemParams.mEventType : null;
        UpvotePanelListItem upvotePanelListItem2 = (UpvotePanelListItem) this.cell.getItem();
        VideoItemParams videoItemParams2;
        BaseFeedPageParams baseFeedPageParams;
        FeedParam feedParam;
        String tabName;
        // Walks item, videoItemParams, baseFeedPageParams, param and getTabName in turn, assigning
        // as it goes; the first null short-circuits to the empty fallback. The event type above
        // comes from cell.getVideoParams(), but the tab name comes from the item's own
        // videoItemParams.
        if (upvotePanelListItem2 == null || (videoItemParams2 = upvotePanelListItem2.videoItemParams) == null
                || (baseFeedPageParams = videoItemParams2.baseFeedPageParams) == null
                || (feedParam = baseFeedPageParams.param) == null || (tabName = feedParam.getTabName()) == null) {
            tabName = "";
        }
        // Navigation is started before the click is reported, so the report is sent only after
        // openRecommendedProfile returns.
        repostNavigator.openRecommendedProfile(findActivity, platformId, upvoteStruct, eventType, "repost_panel_mention", tabName);
        this.cell.reportClickEvent("mention");
    }
}
