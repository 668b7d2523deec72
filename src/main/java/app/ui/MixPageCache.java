/*
 * Parses a game-detail page URL and optional input parameters into one normalized query map. When
 * the scene is enabled in the network cache config, it also starts prefetching the page's home
 * data at once. The constructor does all the parsing, fills queryParams and keeps each request
 * handle it starts in requests. loadLiveFeed later reuses the same map to request the live feed of
 * the first live tab. destroy disposes pending handles, clears the map and evicts every request id
 * the caching API recorded, so calls after it see an empty map.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCardModel;
import com.bytedance.android.livesdk.game.model.GameDetailLiveInfo;
import com.bytedance.android.livesdk.game.model.GameDetailLiveTabInfo;
import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipMixNetCacheConfig;
import com.bytedance.android.livesdk.livesetting.game.partnership.GameMixCacheConfig;
import com.bytedance.mt.protector.impl.UriProtector;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.json.JSONObject;

public final class MixPageCache implements MixCache {
    /**
     * Values supplied by the caller; author_id from here takes priority over the URL, and
     * anchor_extra supplies a fallback game id.
     */
    public final Map<String, String> inputParams;
    /**
     * Its scene is set to the parsed scene at the end of the constructor, and destroy walks the
     * request ids it has recorded.
     */
    public final CachingGameDetailPageApi api;
    /**
     * Set to true by destroy and never reset in this class.
     */
    public boolean isDestroyed;
    /**
     * Stays -1 when the URL has no numeric scene parameter.
     */
    public int scene;
    /**
     * Handles of requests this cache started; destroy disposes the live ones and clears the list.
     */
    public final List<RequestHandle> requests;
    /**
     * LinkedHashMap keeps insertion order, so log_extra and extra_params, when present, come
     * before the fixed keys written later.
     */
    public final Map<String, String> queryParams;

    public MixPageCache(String url, Map<String, String> inputParams) {
        CachingGameDetailPageApi cachingApi = new CachingGameDetailPageApi(-1);
        int parsedScene = -1;
        this.inputParams = inputParams;
        this.api = cachingApi;
        this.scene = -1;
        this.requests = new ArrayList<>();
        this.queryParams = new LinkedHashMap<>();
        ParsedUrl parsedUrl = UrlParser.parse(url);
        // The scene is read with the protected Uri lookup, while every other field comes from
        // UrlParser's parse of the same URL.
        String sceneParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(url),
                "scene");
        // A scene such as "abc" fails toIntOrNull and leaves -1; a scene of "7" gives 7.
        if (sceneParam != null) {
            Integer sceneValue = NumberParsing.toIntOrNull(sceneParam);
            if (sceneValue != null) {
                parsedScene = sceneValue;
            }
        }
        this.scene = parsedScene;
        String authorId;
        // A non-empty author_id in inputParams wins; otherwise the URL's author_id is used, and it
        // may still be null or empty.
        if (inputParams == null || (authorId = inputParams.get("author_id")) == null || authorId.length() == 0) {
            authorId = parsedUrl.getQueryParameter("author_id");
        }
        // creator_id wins over host_id as the fallback author
        String hostId = parsedUrl.getQueryParameter("host_id");
        String creatorId = parsedUrl.getQueryParameter("creator_id");
        if (creatorId == null) {
            if (hostId == null) {
                hostId = "";
            }
        } else {
            hostId = creatorId;
        }
        // Example: with no author_id anywhere, host_id=5 and creator_id=9 give author 9; with
        // neither id present, the author is the empty string.
        if (authorId == null || authorId.length() == 0) {
            authorId = hostId;
        }
        String gameTagId = parsedUrl.getQueryParameter("game_tag_id");
        if (gameTagId == null) {
            gameTagId = "";
        }
        String gameTagName = parsedUrl.getQueryParameter("game_tag_name");
        if (gameTagName == null) {
            gameTagName = "";
        }
        String itemId = parsedUrl.getQueryParameter("item_id");
        if (itemId == null) {
            itemId = "";
        }
        String pageId = parsedUrl.getQueryParameter("page_id");
        if (pageId == null) {
            pageId = "";
        }
        // A missing or non-numeric promote_task_type becomes 0.
        String promoteTaskTypeParam = parsedUrl.getQueryParameter("promote_task_type");
        Integer promoteTaskTypeValue;
        int promoteTaskType;
        if (promoteTaskTypeParam != null && (promoteTaskTypeValue = NumberParsing.toIntOrNull(promoteTaskTypeParam)) != null) {
            promoteTaskType = promoteTaskTypeValue;
        } else {
            promoteTaskType = 0;
        }
        String taskId = parsedUrl.getQueryParameter("task_id");
        String promoteTaskId = parsedUrl.getQueryParameter("promote_task_id");
        // promote_task_id overrides task_id when present; if both are missing, task_id is later
        // written as the empty string.
        if (promoteTaskId != null) {
            taskId = promoteTaskId;
        }
        // game_id from the anchor extra JSON is only a fallback for the url parameter
        Object extraGameId;
        try {
            String anchorExtra;
            if (inputParams == null || (anchorExtra = inputParams.get("anchor_extra")) == null) {
                anchorExtra = "{}";
            }
            // A missing anchor_extra is parsed as an empty object, whose get("game_id") throws, as
            // do malformed JSON and a missing key; each case lands in the failure branch.
            extraGameId = new JSONObject(anchorExtra).get("game_id").toString();
            Outcome.constructor_impl(extraGameId);
        } catch (Throwable e) {
            extraGameId = new OutcomeFailure(e);
            Outcome.constructor_impl(extraGameId);
        }
        // extraGameId now holds either the game id string or an OutcomeFailure, and this check
        // turns any failure into the empty string.
        if (Outcome.isFailure_impl(extraGameId) || extraGameId == null) {
            extraGameId = "";
        }
        Object gameId = parsedUrl.getQueryParameter("game_id");
        if (gameId == null) {
            gameId = extraGameId;
        }
        String roomId = parsedUrl.getQueryParameter("room_id");
        if (roomId == null) {
            roomId = "";
        }
        String defaultTab = parsedUrl.getQueryParameter("default_tab");
        if (defaultTab == null) {
            defaultTab = "";
        }
        // log_extra and extra_params are URL-decoded as UTF-8 and stored only when they have text;
        // a bad escape sequence throws, is caught, and leaves that key out.
        try {
            String logExtra = parsedUrl.getQueryParameter("log_extra");
            if (logExtra == null) {
                logExtra = "";
            }
            if (TextChecks.hasText(logExtra)) {
                queryParams.put("log_extra", URLDecoder.decode(logExtra, "UTF-8"));
            }
            Outcome.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Outcome.constructor_impl(new OutcomeFailure(e));
        }
        try {
            String extraParams = parsedUrl.getQueryParameter("extra_params");
            if (extraParams == null) {
                extraParams = "";
            }
            if (TextChecks.hasText(extraParams)) {
                queryParams.put("extra_params", URLDecoder.decode(extraParams, "UTF-8"));
            }
            Outcome.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Outcome.constructor_impl(new OutcomeFailure(e));
        }
        // Written from the field, so a missing scene is stored as "-1".
        queryParams.put("scene", String.valueOf(scene));
        // host_id and author_id both get the resolved author, so the URL's own host_id value is
        // not written as is.
        queryParams.put("host_id", authorId);
        queryParams.put("author_id", authorId);
        queryParams.put("item_id", itemId);
        queryParams.put("room_id", roomId);
        // task_id is the one field that is still null at this point, and it is turned into the
        // empty string here.
        queryParams.put("task_id", taskId != null ? taskId : "");
        queryParams.put("game_tag_id", gameTagId);
        queryParams.put("game_tag_name", gameTagName);
        ((Map) queryParams).put("game_id", gameId);
        queryParams.put("promote_task_type", String.valueOf(promoteTaskType));
        queryParams.put("page_id", pageId);
        queryParams.put("default_tab", defaultTab);
        // Keeps the caching API's scene in step with the parsed scene.
        api.scene = scene;
        // prefetch the home data only for scenes enabled in the cache config
        GameMixCacheConfig config = GameLivePartnershipMixNetCacheConfig.INSTANCE.getConfig();
        // Example: with 7 in the enable list and scene=7 in the URL, the home request starts here;
        // otherwise nothing is prefetched.
        if (config.enable.contains(scene)) {
            CachingGameDetailPageApi pageApi = api;
            String sceneValue = queryParams.get("scene");
            Integer sceneNumber;
            int requestScene;
            // Reads the scene back from the map as written above, so "7" becomes 7; text that is
            // not numeric would give 99.
            if (sceneValue != null && (sceneNumber = NumberParsing.toIntOrNull(sceneValue)) != null) {
                requestScene = sceneNumber;
            } else {
                requestScene = 99;
            }
            String adId = String.valueOf(queryParams.get("ad_id"));
            // HomeResponseCacheAction handles each response on the IO scheduler, then
            // HomeResponseObserver handles it on the main scheduler; errors go to the default
            // error consumer.
            RequestHandle request = pageApi.requestAnchorGameDetailHomeV2(requestScene,
                    String.valueOf(queryParams.get("game_id")),
                    String.valueOf(queryParams.get("room_id")), adId,
                    String.valueOf(queryParams.get("item_id")),
                    String.valueOf(queryParams.get("author_id")),
                    String.valueOf(queryParams.get("game_tag_id")),
                    String.valueOf(queryParams.get("task_id")),
                    String.valueOf(queryParams.get("promote_task_type")),
                    String.valueOf(queryParams.get("log_extra")),
                    String.valueOf(queryParams.get("extra_params"))).observeOn(IoScheduler.get())
                    .doOnNext(new HomeResponseCacheAction<>(this, config)).observeOn(MainScheduler.get())
                    .subscribe(new HomeResponseObserver<>(this), RxDefaults.ERROR_CONSUMER);
            // Kept so destroy can dispose it if the page closes before the response arrives.
            requests.add(request);
        }
    }

    /**
     * Requests the live feed for the first tab of the card's live info, with pull type 0 and the
     * ids and scene from queryParams. Nothing is sent if the model, its live info or its tab list
     * is null, or if the list is empty.
     */
    public final void loadLiveFeed(GameLiveCardModel liveCardModel) {
        if (liveCardModel != null) {
            GameDetailLiveInfo liveInfo = liveCardModel.liveInfo;
            if (liveInfo != null) {
                List<GameDetailLiveTabInfo> liveTabs = liveInfo.liveTabs;
                if (liveTabs != null) {
                    GameDetailLiveTabInfo firstTab = CollectionUtils.firstOrNull(liveTabs);
                    if (firstTab != null) {
                        CachingGameDetailPageApi pageApi = api;
                        String gameTagId = String.valueOf(queryParams.get("game_tag_id"));
                        String authorId = String.valueOf(queryParams.get("author_id"));
                        String sceneValue = queryParams.get("scene");
                        Integer sceneNumber;
                        int requestScene;
                        // Same scene parsing as in the constructor: numeric text is used and
                        // anything else gives 99.
                        if (sceneValue != null && (sceneNumber = NumberParsing.toIntOrNull(sceneValue)) != null) {
                            requestScene = sceneNumber;
                        } else {
                            requestScene = 99;
                        }
                        // The tab type and refresh request source come from the first tab only.
                        pageApi.requestLiveFeed(gameTagId, authorId, requestScene, 0,
                                String.valueOf(queryParams.get("game_id")),
                                firstTab.tabType, firstTab.refreshReqFrom);
                    }
                }
            }
        }
    }

    @Override
    public final void destroy() {
        LiveLogger.info("GameMixPageCache", "clear");
        // The flag is set before any cleanup runs.
        isDestroyed = true;
        // Only handles not yet disposed are disposed, and the list is then emptied so no handle is
        // kept.
        for (RequestHandle request : requests) {
            if (!request.isDisposed()) {
                request.dispose();
            }
        }
        requests.clear();
        queryParams.clear();
        // Each request id recorded by the caching API is removed from the shared response cache
        // and the pending request table, so entries made for this page do not outlive it in those
        // shared stores.
        for (Object requestId : (Set) api.requestIds.getValue()) {
            ((ResponseCache) MixRequestCache.requestCache.getValue()).evict(requestId);
            ((HashMap) MixRequestCache.pendingRequests.getValue()).remove(requestId);
        }
    }
}
