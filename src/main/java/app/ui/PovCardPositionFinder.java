/*
 * Given a search feed entry and a video, returns where that video sits in the entry's top-one
 * card, or null. The entry must pass Top1CardChecks.hasTop1Card, and the summary card is preferred
 * over the multi-summary card. Only blocks whose subtitle matches the video are searched, and a
 * sub-video matches when its aid equals the video's aid. The block index is wrapped in a ChildTask
 * whose child ChildTask carries the video index.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.pov.SearchPovCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PovCardPositionFinder implements AwemeMatcher<SearchMixFeed> {
    public final SearchPovCardProtocol protocol;

    public PovCardPositionFinder(SearchPovCardProtocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public AggregatedTag match(SearchMixFeed feed, Aweme aweme, FeedItemCursor feedHandler) {
        return this.findPosition(feed, aweme);
    }

    public final AggregatedTag findPosition(IncrementalIdSource feed, Aweme aweme) {
        SearchMixFeed searchFeed = (SearchMixFeed) feed;
        if (!Top1CardChecks.hasTop1Card(searchFeed)) {
            return null;
        }
        FusionCard2 card = searchFeed.getTop1SummaryCard();
        if (card == null) {
            card = searchFeed.getTop1MultiSummary();
            if (card == null) {
                return null;
            }
        }
        List<PovBlock> blocks = card.getFusionBlockList();
        if (blocks == null) {
            return null;
        }
        // Keeps the order of the matching blocks, so the returned block index counts only matching
        // blocks.
        List<PovBlock> using = new ArrayList<>();
        Iterator<?> it = blocks.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            if (Top1CardChecks.matchesSubTitle((PovBlock) o, aweme)) {
                using.add((PovBlock) o);
            }
        }

        // Find the block index and the video index inside it that hold the given aweme.
        int outer = 0;
        for (Object outerItem : using) {
            if (outer++ < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            PovBlock blk = (PovBlock) outerItem;
            int inner = 0;
            List<Aweme> subs = blk.getSubVideos();
            if (subs != null) {
                for (Object awemeObj : subs) {
                    if (inner++ < 0) {
                        ListUtils16.throwIndexOverflow();
                        throw null;
                    }
                    String aid = ((Aweme) awemeObj).getAid();
                    if (aid != null && aid.equals(aweme.getAid())) {
                        // Both counters were post-incremented, so subtracting one gives zero-based
                        // indexes. The third video of the first matching block gives 0 and 2.
                        return new ChildTask(outer - 1,
                                new ChildTask(inner - 1, null, false, 0, 14),
                                false, 0, 12);
                    }
                }
            }
        }
        return null;
    }
}
