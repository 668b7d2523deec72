/*
 * Handles a click on a POI anchor card by logging it in one of two ways, chosen by the type passed
 * at construction. Type 1 queues an AnchorClickLogTask on the shared executor. Every other type
 * calls AnchorLogHelper2.logCardClick directly, with the lynx-view channel and the page target.
 * Both paths read the card's group id, anchor type and aweme, and replace a null id or anchor type
 * with an empty string.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AnchorClickTask extends BaseClickListener2 {
    public final int type;
    public final PoiAnchorCardView cardView;

    public AnchorClickTask(int type, PoiAnchorCardView cardView) {
        super();
        this.type = type;
        this.cardView = cardView;
    }

    @Override
    public final void onClickView(View view) {
        int clickType = this.type;
        String fallback = "";
        // Only the value 1 takes the executor path; any other value falls through to the direct
        // log call below.
        if (clickType == 1) {
            Context context = this.cardView.getContext();
            PoiAnchorCardView card = this.cardView;
            String rawGroupId = card.groupId;
            String groupId = rawGroupId == null ? "" : rawGroupId;
            String rawAnchorType = card.anchorType;
            String anchorType = rawAnchorType != null ? rawAnchorType : fallback;
            Aweme aweme = card.aweme;
            // The page is found from the card view before the task is queued, so the task gets a
            // PageFinder rather than the card itself.
            PageFinder page = PageFinder.via(card);
            ExecutorHolder.getExecutor().execute(new AnchorClickLogTask(context, page, aweme, groupId, anchorType));
            return;
        }
        Context context = this.cardView.getContext();
        AnchorChannel channel = AnchorChannel.LYNXVIEW;
        PoiAnchorCardView card = this.cardView;
        String rawGroupId = card.groupId;
        String groupId = rawGroupId == null ? "" : rawGroupId;
        String rawAnchorType = card.anchorType;
        String anchorType = rawAnchorType != null ? rawAnchorType : fallback;
        AnchorLogTarget target = AnchorLogTarget.PAGE;
        Aweme aweme = card.aweme;
        AnchorLogHelper2.logCardClick(context, aweme, channel, target, groupId, anchorType);
    }
}
