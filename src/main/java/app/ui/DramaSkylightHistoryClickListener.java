/*
 * Throttled click handler for one history card. It opens the inner feed for the card's collection,
 * passing its category, its limited-free flag and entry parameters that name the history list as
 * the source. It then reports a collection click with the collection ID and the card's scrim
 * subtitle.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightCommonItem;
import com.ss.android.ugc.aweme.minidrama.tab.v2.skylight.DramaSkylightHistoryCell;

import java.util.Map;

import kotlin.Pair;

public final class DramaSkylightHistoryClickListener extends ThrottledClickListener {
    public final DramaSkylightHistoryCell historyCell;
    public final SkylightHistoryItem historyItem;

    public DramaSkylightHistoryClickListener(DramaSkylightHistoryCell historyCell, SkylightHistoryItem historyItem) {
        super(300L);
        this.historyCell = historyCell;
        this.historyItem = historyItem;
    }

    @Override
    public void onThrottledClick(View v) {
        // A null view means neither the feed is opened nor the click reported.
        if (v != null) {
            this.historyCell.itemView.getContext();
            SkylightCommonItem common = this.historyItem.skylightCommonItem;
            Long collectionId = common.collectionId;
            Long category = common.category;
            Boolean isLimitedFree = common.isLimitedFree;
            Pair<String, String> fromPair = new Pair<>("source_card", "history_list");
            // The concatenation yields "homepage_series_history_list", which names both the tab
            // and the history list.
            Pair<String, String> enterEntrance = new Pair<>("series_enter_entrance", "homepage_series_" + "history_list");
            Pair<String, String> rootScene = new Pair<>("root_scene", "1");
            // The three pairs become the map of extra entry parameters passed to openInnerFeed.
            Map enterParams = MapUtilsKt.mapOfPairs(fromPair, enterEntrance, rootScene);
            PaidContentRouter.openInnerFeed("homepage_series", collectionId, category, isLimitedFree, enterParams);

            SeriesEventTracker tracker = SeriesEventTracker.INSTANCE;
            // The null check keeps a missing ID as null in the report; String.valueOf on a null
            // Long would produce the text "null".
            String collectionIdStr = this.historyItem.skylightCommonItem.collectionId != null ? 
                    String.valueOf(this.historyItem.skylightCommonItem.collectionId) : null;
            ScrimController ctrl = (ScrimController) this.historyCell.cardView.getValue();
            // The card view may hold no scrim controller, and then the subtitle is reported as
            // null.
            String scrimContent = ctrl != null ? ctrl.getSubtitle() : null;
            SeriesEventReporter.reportSeriesTabCardClick(collectionIdStr, "collection", scrimContent, "history_list", ClickEventTags.pageName);
        }
    }
}
