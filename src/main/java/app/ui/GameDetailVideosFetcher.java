/*
 * Builds and sends the game-detail videos request for a mix page card each time it is invoked. It
 * reads the item, author, game tag and game ids from the card page's data through MixDataHelper,
 * and the scene from the page's data store. The remaining paging, tab and recall fields get fixed
 * defaults. The filled request is turned into a string map through JSON and passed to
 * requestAnchorGameDetailVideos on a service found for the card, and the result of cache() on that
 * call is returned.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.api.GameDetailPageApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import webcast.api.game_station.GameDetailVideosRequest;

public final class GameDetailVideosFetcher extends Lambda implements Function0 {
    public final MixPageCard card;

    public GameDetailVideosFetcher(MixPageCard mixPageCard) {
        super(0);
        card = mixPageCard;
    }

    @Override
    public final Object invoke() {
        final GameDetailVideosRequest request = new GameDetailVideosRequest();
        request.itemId = MixDataHelper.getDataString(MixDataHelper.getHandle(card.getPage()), "item_id");
        request.authorId = MixDataHelper.getDataString(MixDataHelper.getHandle(card.getPage()), "author_id");
        request.gameTagId = MixDataHelper.getDataString(MixDataHelper.getHandle(card.getPage()), "game_tag_id");
        // scene is read from the page data map, 99 when absent
        MixDataHandle handle = MixDataHelper.getHandle(card.getPage());
        int scene;
        if (handle != null) {
            MixPage page = handle.page;
            String key = handle.key;
            Object sceneValue;
            if (page != null) {
                Object data = page.getDataStore().get(key);
                // Any value stored under the key that is not a ConcurrentHashMap is treated as
                // having no scene entry.
                ConcurrentHashMap dataMap = data instanceof ConcurrentHashMap ? (ConcurrentHashMap) data : null;
                if (dataMap != null) {
                    sceneValue = dataMap.get("scene");
                } else {
                    sceneValue = null;
                }
            } else {
                sceneValue = null;
            }
            // A scene stored as a String such as "3" is not an Integer, so it also falls back to
            // 99.
            Integer sceneNumber = sceneValue instanceof Integer ? (Integer) sceneValue : null;
            if (sceneNumber != null) {
                scene = sceneNumber;
            } else {
                scene = 99;
            }
        } else {
            scene = 99;
        }
        request.scene = scene;
        // The paging, tab and recall fields are fixed at zero or the empty string on every call;
        // only the ids and the scene vary with the page data.
        request.pullType = 0;
        request.pullScore = 0L;
        request.videoTabType = 0;
        request.videoTabId = "";
        request.recallRuleId = "";
        request.recallHashtagId = "";
        request.gameId = MixDataHelper.getDataString(MixDataHelper.getHandle(card.getPage()), "game_id");

        // The API comes from the card page's module services first and from the global locator
        // otherwise.
        GameDetailPageApi api = MixServiceLookup.findCardService(card, GameDetailPageApi.class);
        // The request object is serialized to JSON and parsed back into a string map, so the
        // parameter names are whatever the serializer writes for these fields.
        final Map<String, String> params = LiveUtilsKt.parseJsonToMap(AbsInfoSerializer.toJson(request));
        return api.requestAnchorGameDetailVideos(params).cache();
    }
}
