/*
 * Handles a tap on a mention in a repost timeline cell by opening the mentioned user's recommended
 * profile from the cell's activity. Unlike the comment repost panel listener, it passes no upvote
 * struct or event type, gives empty source and tab strings, and records no analytics.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.upvote.detail.reposttab.timeline.RepostTimelineListCell;

public final class RepostTimelineMentionClickListener implements TextExtraClickListener {
    public final RepostTimelineListCell cell;

    public RepostTimelineMentionClickListener(RepostTimelineListCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onTextExtraClick(TextExtraStruct textExtraStruct) {
        Activity activity = TuxDialogHelper.findActivity(cell.itemView.getContext());
        String userId = textExtraStruct != null ? textExtraStruct.getUserId() : null;
        RepostNavigator.INSTANCE.openRecommendedProfile(activity, userId, null, null, "", "");
    }
}
