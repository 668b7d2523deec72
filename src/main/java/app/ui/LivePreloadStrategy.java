/*
 * Preload strategy fired by "load_message" events: select scans a list of chat messages, and for
 * each message of type 1021 it queues the room cover image and the room owner's avatar as preload
 * resources, stopping once the batch limit from config is reached. select finishes without
 * suspending and returns the list directly, and isDryRun is always false.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.message.content.ShareLiveContent;
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * 直播预加载策略
 */
public final class LivePreloadStrategy implements PreloadStrategy {

    public final List<String> triggerEvents = Collections.singletonList("load_message");

    @Override
    public String getId() {
        return "chat_live_preload";
    }

    @Override
    public List<String> getTriggerEvents() {
        return triggerEvents;
    }

    @Override
    public Object select(Object data, Continuation<? super List<? extends Resource2>> continuation) {
        ArrayList resources = new ArrayList<>();

        // Input that is not a List yields an empty list, and items that are not ChatMessage4 are
        // skipped.
        if (data instanceof List) {
            for (Object item : (List<?>) data) {
                if (!(item instanceof ChatMessage4)) {
                    continue;
                }
                ChatMessage4 message = (ChatMessage4) item;
                if (message.getMsgType() == 1021 /* 直播分享消息 */) {
                    // 处理直播封面
                    ShareLiveContent liveContent = (ShareLiveContent) BaseContentParserKt.getOrParseJsonContent(message);
                    UrlModel roomCover = liveContent != null ? liveContent.getRoomCover() : null;

                    List<String> urlList = roomCover != null ? roomCover.getUrlList() : null;
                    Object coverUrl = urlList != null ? ListUtils17.firstOrNull(urlList) : null;

                    // Only the first URL of the cover's list is used; a null content, cover or URL
                    // list adds no image resource.
                    if (coverUrl != null) {

                        String uuid = message.getUuid();
                        Pair[] params = new Pair[]{new Pair("URL", coverUrl), new Pair("CACHE_SPACE", StickerStyle.DEFAULT.getSpace())};
                        Map<String, Object> extraData = MapUtilsKt.mapOfPairs(params);

                        Boolean.valueOf(resources.add(new IMImagePreloadResource(uuid, extraData)));
                    }

                    // 处理主播头像预加载
                    ShareLiveContent shareLiveContent = (ShareLiveContent) BaseContentParserKt.getOrParseJsonContent(message);
                    String anchorId = shareLiveContent != null ? shareLiveContent.getRoomOwnerId() : null;

                    if (anchorId != null) {
                        Boolean.valueOf(resources.add(new IMUserPreloadResource(anchorId, MapsKt.mapOf(new Pair("PRELOAD_AVATAR", Boolean.valueOf(true))))));
                    }

                    // The limit is checked only after a 1021 message has added both its entries,
                    // so with maxItemPerBatch 8 a list at 7 can grow to 9 before the loop stops.
                    if (resources.size() >= config.maxItemPerBatch) {
                        break;
                    }
                }
            }
        }
        return resources;
    }

    @Override
    public PreloadConfiguration getConfig() {
        return config;
    }

    @Override
    public boolean isDryRun() {
        return false;
    }

    /**
     * Declared last but read only when select or getConfig runs, after field initialization has
     * finished.
     */
    public final PreloadConfiguration config = new PreloadConfiguration(3, 8, 2, 1, 15000L, true);
}
