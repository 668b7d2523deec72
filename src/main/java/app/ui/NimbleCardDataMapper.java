package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.nimble.model.NimbleCardInfo;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.MultiVideo;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.Top1MultiSummary;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps a {@link SearchMixFeed} to a plain card data map: either the pre-converted
 * {@code dataToMap} entry for its {@link NimbleDataKey}, or a map rebuilt from a trimmed copy of
 * the feed.
 */
public final class NimbleCardDataMapper {

    /**
     * Builds the {@link NimbleDataKey} for a feed: its first top-1 video (or null) plus the scene
     * type from {@code nimbleCardInfo}.
     */
    public static NimbleDataKey buildDataKey(SearchMixFeed feed) {
        // A feed with no summary or no videos yields a null video in the key.
        Top1MultiSummary top1MultiSummary = feed.getTop1MultiSummary();
        MultiVideo video = null;
        if (top1MultiSummary != null) {
            List<MultiVideo> videos = top1MultiSummary.getMultiVideo();
            if (videos != null) {
                // Only the first video takes part in the key; later videos do not change it.
                video = (MultiVideo) ListUtils17.first(videos);
            }
        }
        NimbleCardInfo nimbleCardInfo = feed.getNimbleCardInfo();
        return new NimbleDataKey(video, nimbleCardInfo != null ? nimbleCardInfo.getSceneType() : null);
    }

    /**
     * Returns the card data map for a feed. When {@code isFusionBlockToMap()} holds, the
     * pre-converted {@code dataToMap} entry is returned if present; otherwise a map is rebuilt by
     * serialising a trimmed copy of the feed to JSON and reading it back. Any failure yields an
     * empty map.
     */
    public static Map toMap(SearchMixFeed feed) {
        Object result;
        try {
            // The cached map is consulted only behind this flag; a miss falls through to the
            // rebuild.
            if (NimblePreloadHelper.isFusionBlockToMap()) {
                NimbleCardInfo info = feed.getNimbleCardInfo();
                if (info != null) {
                    Map<NimbleDataKey, Map<String, Object>> dataToMap = info.getDataToMap();
                    if (dataToMap != null) {
                        Map<String, Object> existing = dataToMap.get(buildDataKey(feed));
                        if (existing != null) {
                            // Returned as the same map object held by the feed info, so callers
                            // share it.
                            return existing;
                        }
                    }
                }
            }
            SearchMixFeed copy = new SearchMixFeed();
            Top1MultiSummary top1 = feed.getTop1MultiSummary();
            // The second argument is passed as null, so that field is cleared in the copy.
            copy.setTop1MultiSummary(top1 != null ? top1.copy(
                    top1.multiVideo, null, top1.moreDetailText, top1.moreDetailAction, top1.footer,
                    top1.maxHeight, top1.previewIndexes, top1.multiSummaryDisplayInfo,
                    top1.summaryInfo, top1.loadMoreStruct, top1.labelText, top1.isMixTop1,
                    top1.isShortAnswer, top1.seeMoreOptimize, top1.fusionCardDisableShowTitle,
                    top1.syncConfig, top1.isRejectedAnswer, top1.sourceStyle) : null);
            NimbleCardInfo info2 = feed.getNimbleCardInfo();
            // The third argument is passed as null, so that field is cleared in the copy.
            copy.setNimbleCardInfo(info2 != null
                    ? info2.copy(info2.sceneType, info2.nimbleCardType, null, info2.cardRawData)
                    : null);
            // Only these fields and the two trimmed copies carry over; everything else keeps the
            // new feed's defaults.
            copy.setCardProfile(feed.getCardProfile());
            copy.setProviderDocIdStr(feed.getProviderDocIdStr());
            copy.setActionBar(feed.getActionBar());
            String json = GsonHelper2.toJson(copy);
            result = (Map) GsonHelper2.getGson().fromJson(json, new MapTypeToken4().getType());
            // JSON that parses to null is replaced by an empty map.
            if (result == null) {
                result = new LinkedHashMap();
            }
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        if (Result2.isFailure_impl(result)) {
            result = null;
        }
        Map map2 = (Map) result;
        // Never returns null.
        return map2 == null ? new LinkedHashMap() : map2;
    }
}
