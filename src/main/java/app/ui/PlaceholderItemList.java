/*
 * Builds the card's item list from the mix feed's placeholder sources. Each source whose item list
 * is non-empty becomes one OutVideoItem that shares the same card, in the order the sources map
 * iterates. A missing feed or sources map gives EmptyItemList. A map whose sources all lack videos
 * gives an empty ArrayList instead. The message is cast to ServerMessageCard, so other subtypes
 * throw ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 占位卡逻辑
 */
public final class PlaceholderItemList extends RerankPolicyBase {

    /**
     * Fixed config instance returned by every getConfig call.
     */
    public final CardConfig config = new CardConfig(true, true, 0, false, false, true, false, false, true, false, null,
            null, 15228);

    @Override
    public final CardConfig getConfig() {
        return config;
    }

    /**
     * @param serverMessage 服务端返回的内容卡
     */
    @Override
    public final List loadItems(ServerMessage serverMessage) {
        ServerMessageCard card = (ServerMessageCard) serverMessage;
        TakoMixFeed feed = card.message.getMixFeed();
        List list;
        if (feed != null) {
            Map<String, TakoPlaceholderSource> placeholderSources = feed.placeholderSources;
            if (placeholderSources != null) {
                // The LinkedHashMap keeps the sources map's iteration order while dropping sources
                // with null or empty item lists. For example, {a: [v1], b: [], c: null, d: [v2,
                // v3]} yields items for a and d, in that order.
                LinkedHashMap map = new LinkedHashMap<>();
                for (Map.Entry entry : placeholderSources.entrySet()) {
                    List<TakoVideoItem> itemList = ((TakoPlaceholderSource) entry.getValue()).itemList;
                    if (itemList != null && !itemList.isEmpty()) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
                Iterable sources = map.values();
                if (sources != null) {
                    // The initial capacity comes from the filtered sources via sizeOrDefault, with
                    // 10 as the default.
                    ArrayList items = new ArrayList<>(IterableSizes.sizeOrDefault(sources, 10));
                    list = items;
                    for (TakoPlaceholderSource source : (Iterable<TakoPlaceholderSource>) sources) {
                        List itemList = source.itemList;
                        if (itemList == null) {
                            itemList = EmptyItemList.INSTANCE;
                        }
                        // Each item wraps the source's own list together with the shared card; one
                        // item per kept source.
                        items.add(new OutVideoItem(card, itemList));
                    }
                    return list;
                }
            }
        }
        // Reached when the feed or its placeholder sources map is null.
        list = EmptyItemList.INSTANCE;
        return list;
    }

}
