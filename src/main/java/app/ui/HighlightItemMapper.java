/*
 * Turns a feed response into highlight UI rows, taking the cover URL list, the formatted like
 * count, the description and the id from each item. Example: items A (video and stats), B (video,
 * no stats) and C (stats, video without cover) give two rows, A and C, and C gets an empty cover
 * list.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.FeedItemList;
import com.bytedance.android.livesdk.game.model.ItemInfo;
import com.bytedance.android.livesdk.game.model.ItemStatisticsInfo;
import com.bytedance.android.livesdk.game.model.UrlInfo;
import com.bytedance.android.livesdk.game.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public final class HighlightItemMapper {
    public final DeferredValue2 lazyMapper = LazyFactory2.lazy(new GameLivePartnershipApiProvider());

    // Items without video or statistics info are skipped.
    public static List toItems(FeedItemList source) {
        // A null source or a null item list returns the shared empty list, not a new one.
        if (source != null) {
            List<ItemInfo> items = source.items;
            if (items != null) {
                ArrayList<ESportsHighLightItemUiState> out = new ArrayList<>();
                for (ItemInfo info : items) {
                    VideoInfo videoInfo = info.videoInfo;
                    if (videoInfo != null) {
                        ItemStatisticsInfo statisticsInfo = info.statisticsInfo;
                        if (statisticsInfo != null) {
                            UrlInfo videoCover = videoInfo.videoCover;
                            List urlList;
                            // A missing cover or a missing URL list falls back to the empty list,
                            // so the row is still added.
                            if (videoCover == null || (urlList = videoCover.urlList) == null) {
                                urlList = EmptyList2.INSTANCE;
                            }
                            out.add(new ESportsHighLightItemUiState(urlList, statisticsInfo.diggCountFmt, videoInfo.desc, info.id));
                        }
                    }
                }
                return out;
            }
        }
        return EmptyList2.INSTANCE;
    }
}
