/*
 * Applies the async filter result. For each (index, Aweme) pair whose index is still beyond the
 * manager's lastPosition, it marks the item filter_recent_gid, deletes it from the presenter's
 * model and builds a removal message. It then clears the manager's filtering flag so the next pass
 * can start.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import X._0FfG;

import java.util.List;

import kotlin.Pair;

public final class FilterResultConsumer<T> implements _0FfG {
    public final FeedRecentGidFilterManager this$0;

    public FilterResultConsumer(FeedRecentGidFilterManager feedRecentGidFilterManager) {
        this.this$0 = feedRecentGidFilterManager;
    }

    @Override
    public final void accept(Object o) {
        FilterResult.begin("FeedRecentGidFilterManager@757c.filterFYPByRecentGidAsync$task$2");
        List list = (List) o;
        FeedRecentGidFilterManager manager = this.this$0;
        for (Pair pair : (List<Pair>) list) {
            int iIntValue = ((Number) pair.getFirst()).intValue();
            Aweme aweme = (Aweme) pair.getSecond();
            // Compared against the current lastPosition, not the value used when matching, so
            // pairs at or before it are left in the model.
            if (iIntValue > manager.lastPosition) {
                ContentDiffTypeKt.markFiltered(aweme, "filter_recent_gid");
                boolean zDeleteItem = manager.updateLambda.model.deleteItem(aweme);
                StringBuilder sbNewBuilder = StringBuilderUtils.newBuilder();
                sbNewBuilder.append("! remove: isDeleted = ");
                sbNewBuilder.append(zDeleteItem);
                sbNewBuilder.append(", aweme nickname = ");
                User author = aweme.getAuthor();
                String nickname;
                if (author == null || (nickname = author.getNickname()) == null) {
                    // A missing author or nickname is written as the text null.
                    nickname = "null";
                }
                sbNewBuilder.append(nickname);
                sbNewBuilder.append(", aid = ");
                sbNewBuilder.append(aweme.getAid());
                StringBuilderUtils.release(sbNewBuilder);
            }
        }
        // Reached only if the loop finishes without throwing; until then, both filter entry points
        // see filtering as true and skip.
        this.this$0.filtering = false;
        FilterResult.end("FeedRecentGidFilterManager@757c.filterFYPByRecentGidAsync$task$2");
    }
}
