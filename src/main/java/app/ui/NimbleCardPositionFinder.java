/*
 * Locates a given video inside the top-one summary card of a search feed entry and reports its
 * place as nested indexes. After the protocol confirms the feed is visible, it takes the summary
 * card, or the multi-summary card when there is none. It keeps the blocks whose subtitle matches
 * the video and scans each kept block's sub-videos for one with the same aid. The result is a
 * ChildTask holding the block index, with a child ChildTask holding the video index, or null if
 * any step finds nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.nimble.SearchNimbleCardBaseProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NimbleCardPositionFinder implements AwemeMatcher<SearchMixFeed> {
    public final SearchNimbleCardBaseProtocol protocol;

    public NimbleCardPositionFinder(SearchNimbleCardBaseProtocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public AggregatedTag match(SearchMixFeed feed, Aweme aweme, FeedItemCursor feedHandler) {
        return this.findPosition(feed, aweme);
    }

    public final AggregatedTag findPosition(IncrementalIdSource feed, Aweme aweme) {
        SearchMixFeed searchFeed = (SearchMixFeed) feed;
        if (!this.protocol.isVisibleFeed(searchFeed)) {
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

        List<PovBlock> matched = new ArrayList<>();
        Iterator<?> it = blocks.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            if (Top1CardChecks.matchesSubTitle((PovBlock) o, aweme)) {
                matched.add((PovBlock) o);
            }
        }

        // Indexes count within the filtered blocks, not the card's full list. The post-increment
        // leaves each counter one ahead, hence outer - 1 and inner - 1.
        int outer = 0;
        for (Object outerItem : matched) {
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
                    // A sub-video with a null aid never matches. The second video of the first
                    // kept block yields 0 and 1.
                    if (aid != null && aid.equals(aweme.getAid())) {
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
