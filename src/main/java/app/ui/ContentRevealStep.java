package app.ui;

import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.live.LiveAiSummary;

import kotlin.Pair;

/**
 * Step of the reveal chain.
 *
 * <h5>proceed()</h5>
 * <ol>
 *   <li>If {@code index+1} is below both the content view count and
 *       {@code summary.aiSummaryList.size()}, reveal that line via
 *       {@link AiSummaryContent#revealContent(kotlin.Pair, int, LiveAiSummary,
 *       Continuation3)} with the chain.</li>
 *   <li>Otherwise call {@code next.proceed()} if {@code next != null}.</li>
 * </ol>
 */
public final class ContentRevealStep implements Continuation3 {

    public final int index;
    public final AiSummaryContent         content;
    public final LiveAiSummary   summary;
    public final Continuation3             next;

    public ContentRevealStep(int index,
                        AiSummaryContent content,
                        LiveAiSummary summary,
                        Continuation3 next) {
        this.index              = index;
        this.content    = content;
        this.summary    = summary;
        this.next      = next;
    }

    @Override
    public final void proceed() {
        int nextIdx = index + 1;
        if (content.getAiSummaryContentViewList().size() > nextIdx
                && summary.aiSummaryList.size() > nextIdx) {
            Pair<TextView, AiSummaryContentHolder> pair
                    = (Pair) ListProtector.get(
                    content.getAiSummaryContentViewList(), index + 1);
            // Hands on the same next and returns. This step never calls next itself on this path.
            content.revealContent(pair, nextIdx, summary, next);
            return;
        }
        // A null next ends the chain silently.
        if (next != null) next.proceed();
    }
}
