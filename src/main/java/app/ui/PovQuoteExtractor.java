/*
 * Collects the quote blocks or reference sources of a mixed search feed's top summary card into
 * one ordered map. Both methods follow the same path. They return null when the optPovReferenceGet
 * config flag is off, when the feed has neither a top1 summary card nor a top1 multi-summary, or
 * when the card has no fusion block list. Otherwise they merge each block's own map in list order.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.reflist.search.model.RefSource;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.QuoteBlock;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.LinkedHashMap;
import java.util.List;

public final class PovQuoteExtractor {
    public static final LinkedHashMap<String, QuoteBlock> getQuoteBlocks(SearchMixFeed searchMixFeed) {
        // The protection config flag is checked before the feed is touched, so a disabled flag
        // always yields null.
        if (!ProtectionConfigHolder.getProtectionConfig().optPovReferenceGet) {
            return null;
        }
        FusionCard top1SummaryCard = searchMixFeed.getTop1SummaryCard();
        // The single summary card takes priority, and the multi-summary is used only when it is
        // absent.
        if (top1SummaryCard == null) {
            top1SummaryCard = searchMixFeed.getTop1MultiSummary();
            if (top1SummaryCard == null) {
                return null;
            }
        }
        List<ResultItem> fusionBlockList = top1SummaryCard.getFusionBlockList();
        if (fusionBlockList == null) {
            return null;
        }
        // An empty block list yields an empty map, not null. On a duplicate key the later block's
        // value wins, but the key keeps its first insertion position.
        LinkedHashMap<String, QuoteBlock> linkedHashMap = new LinkedHashMap<>();
        for (ResultItem resultItem : fusionBlockList) {
            LinkedHashMap<String, QuoteBlock> quoteBlockMap = resultItem.getQuoteBlockMap();
            if (quoteBlockMap != null) {
                linkedHashMap.putAll(quoteBlockMap);
            }
        }
        return linkedHashMap;
    }

    public static final LinkedHashMap<String, RefSource> getRefSources(SearchMixFeed searchMixFeed) {
        if (!ProtectionConfigHolder.getProtectionConfig().optPovReferenceGet) {
            return null;
        }
        FusionCard top1SummaryCard = searchMixFeed.getTop1SummaryCard();
        if (top1SummaryCard == null) {
            top1SummaryCard = searchMixFeed.getTop1MultiSummary();
            if (top1SummaryCard == null) {
                return null;
            }
        }
        List<ResultItem> fusionBlockList = top1SummaryCard.getFusionBlockList();
        if (fusionBlockList == null) {
            return null;
        }
        // Same merge rule as for quote blocks: null per-block maps are skipped and later values
        // replace earlier ones.
        LinkedHashMap<String, RefSource> linkedHashMap = new LinkedHashMap<>();
        for (ResultItem resultItem : fusionBlockList) {
            LinkedHashMap<String, RefSource> refSourceMap = resultItem.getRefSourceMap();
            if (refSourceMap != null) {
                linkedHashMap.putAll(refSourceMap);
            }
        }
        return linkedHashMap;
    }
}
