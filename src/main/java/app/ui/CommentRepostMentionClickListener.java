/*
 * Handles a tap on a mention inside a comment-repost panel cell: it opens the mentioned user's
 * recommended profile, then records the click. Both steps read the cell's current RepostPanelItem
 * and VideoItemParams afresh. Each link is null-checked, so a missing item, params object or
 * struct becomes a null argument instead of an exception. Navigation receives the item's upvote
 * struct, while the tracking call receives its commentRepost struct and that struct's carrier id.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.upvote.detail.panel.CommentRepostPanelCell;

public final class CommentRepostMentionClickListener implements TextExtraClickListener {
    public final CommentRepostPanelCell cell;

    public CommentRepostMentionClickListener(CommentRepostPanelCell commentRepostPanelCell) {
        this.cell = commentRepostPanelCell;
    }

    @Override
    public final void onTextExtraClick(TextExtraStruct textExtraStruct) {
        RepostNavigator repostNavigator = RepostNavigator.INSTANCE;
        // The activity is looked up from the context of the cell's item view.
        Activity findActivity = TuxDialogHelper.findActivity(cell.itemView.getContext());
        String itemId = null;
        // A null span struct yields a null user id, which is still forwarded to the navigator.
        String userId = textExtraStruct != null ? textExtraStruct.getUserId() : null;
        RepostPanelItem item = (RepostPanelItem) cell.getItem();
        UpvoteStruct upvoteStruct = item != null ? item.upvote : null;
        VideoItemParams videoItemParams = cell.getVideoItemParams();
        String eventType = videoItemParams != null ? videoItemParams.mEventType : null;
        RepostPanelItem item2 = (RepostPanelItem) cell.getItem();
        VideoItemParams itemParams;
        BaseFeedPageParams baseFeedPageParams;
        FeedParam param;
        String tabName;
        // Walks from the item through its params, page params and feed param to the tab name; if
        // any link is null the tab name becomes an empty string, so the navigator always receives
        // a non-null tab name.
        if (item2 == null || (itemParams = item2.params) == null
                || (baseFeedPageParams = itemParams.baseFeedPageParams) == null
                || (param = baseFeedPageParams.param) == null || (tabName = param.getTabName()) == null) {
            tabName = "";
        }

        repostNavigator.openRecommendedProfile(findActivity, userId, upvoteStruct, eventType, "repost_panel_mention", tabName);
        RepostEventTracker instance = RepostEventTracker.INSTANCE;
        VideoItemParams videoItemParams2 = this.cell.getVideoItemParams();
        String eventType2 = videoItemParams2 != null ? videoItemParams2.mEventType : null;
        VideoItemParams videoItemParams3 = this.cell.getVideoItemParams();
        // Enter type is derived only when video params exist; getEnterType is given no explicit
        // enter type, hence the null second argument.
        String enterType = videoItemParams3 != null ? UpvotePanelHelper.getEnterType(videoItemParams3, null) : null;
        RepostPanelItem item3 = (RepostPanelItem) this.cell.getItem();
        UpvoteStruct content = item3 != null ? item3.commentRepost : null;
        RepostPanelItem item4 = (RepostPanelItem) this.cell.getItem();
        // itemId stays null unless both the item and its commentRepost struct are present.
        if (item4 != null) {
            UpvoteStruct upvote = item4.commentRepost;
            if (upvote != null) {
                itemId = upvote.getCarrierId();
            }
        }
        RepostEventTracker.trackRecommendPanelCellClick$default(instance, eventType2, enterType, content, null, "mention", false, null, itemId, "comment", ToggleFlag3.isEnabled(), 136);
    }
}
