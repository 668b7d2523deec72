/*
 * Converts the feed's placeholder sources into one OutVideoItem per source that has at least one
 * video, keeping the sources map's iteration order. Every item is paired with the same card. A
 * missing feed or sources map yields EmptyItemList, while a map whose sources are all empty or
 * null yields an empty ArrayList. The incoming message must be a ServerMessageCard, or the cast
 * throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlaceholderVideoItems extends RerankPolicyBase {
    /**
     * The same config instance is returned on every getConfig call.
     */
    public final CardConfig config = new CardConfig(true, true, 0, false, false, true, false, false, true, false, null,
            null, 15228);

    @Override
    public final CardConfig getConfig() {
        return config;
    }

    @Override
    public final List loadItems(ServerMessage serverMessage) {
        ServerMessageCard card = (ServerMessageCard) serverMessage;
        TakoMixFeed feed = card.message.getMixFeed();
        List list;
        if (feed != null) {
            Map<String, TakoPlaceholderSource> placeholderSources = feed.placeholderSources;
            if (placeholderSources != null) {
                // 只保留有视频的占位源
                LinkedHashMap map = new LinkedHashMap<>();
                // Filtering by key keeps the first-seen order, so {x: [], y: [v1]} produces a
                // single item for y.
                for (Map.Entry entry : placeholderSources.entrySet()) {
                    List<TakoVideoItem> itemList = ((TakoPlaceholderSource) entry.getValue()).itemList;
                    if (itemList != null && !itemList.isEmpty()) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
                Iterable sources = map.values();
                if (sources != null) {
                    // The ArrayList is pre-sized through sizeOrDefault, with 10 as the fallback
                    // capacity.
                    ArrayList items = new ArrayList<>(IterableSizes.sizeOrDefault(sources, 10));
                    list = items;
                    for (TakoPlaceholderSource source : (Iterable<TakoPlaceholderSource>) sources) {
                        List itemList = source.itemList;
                        if (itemList == null) {
                            itemList = EmptyItemList.INSTANCE;
                        }
                        items.add(new OutVideoItem(card, itemList));
                    }
                    return list;
                }
            }
        }
        // Fallback when the feed or its sources map is null.
        list = EmptyItemList.INSTANCE;
        return list;
    }
}
