/*
 * Request config for the game-detail live feed. The constructor stores the game tag, author,
 * scene, pull type, game, live tab type and request source. getParams turns them into a
 * seven-entry string map, writing the three ints as decimal text. fetch passes the same values
 * straight to requestLiveFeed on the globally located API. getRequestId derives the id from this
 * config through UrlBuilder.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.api.GameDetailPageApi;

import java.util.Map;

import kotlin.Pair;

import webcast.api.game_station.LiveFeedResponse;

public final class LiveFeedRequest implements RequestConfig<ExtraBaseResponse<LiveFeedResponse.ResponseData>> {
    public final String authorId;
    public final int liveTabType;
    public final String reqFrom;
    public final int scene;
    public final String gameId;
    public final String tagId;
    public final int pullType;

    /**
     * Parameter order is scene, tagId, pullType, authorId, gameId, liveTabType, reqFrom. It
     * differs from both the field order and the order requestLiveFeed takes, and the String
     * positions can be swapped without a compile error.
     */
    public LiveFeedRequest(
            int scene,
            String tagId,
            int pullType,
            String authorId,
            String gameId,
            int liveTabType,
            String reqFrom
    ) {
        this.tagId = tagId;
        this.authorId = authorId;
        this.scene = scene;
        this.pullType = pullType;
        this.gameId = gameId;
        this.liveTabType = liveTabType;
        this.reqFrom = reqFrom;
    }

    @Override
    public final String getPath() {
        return "/game_station/game_detail/live_feed/";
    }

    @Override
    public final Map<String, String> getParams() {
        // For example, scene 3, pull type 0 and live tab type 1 become the strings "3", "0" and
        // "1"; the String fields are passed through as they are.
        return MapUtilsKt.mapOfPairArray(
                (Pair<String, String>[]) new Pair[]{
                        new Pair<>("game_tag_id", this.tagId),
                        new Pair<>("author_id", this.authorId),
                        new Pair<>("scene", String.valueOf(this.scene)),
                        new Pair<>("pull_type", String.valueOf(this.pullType)),
                        new Pair<>("game_id", this.gameId),
                        new Pair<>("live_tab_type", String.valueOf(this.liveTabType)),
                        new Pair<>("req_from", this.reqFrom)
                });
    }

    @Override
    public final ApiCall<ExtraBaseResponse<LiveFeedResponse.ResponseData>> fetch() {
        GameDetailPageApi api = ServiceLocator.getService(GameDetailPageApi.class);
        // The API takes tagId and authorId first, the same order getParams uses rather than the
        // constructor order.
        return api.requestLiveFeed(this.tagId, this.authorId, this.scene, this.pullType, this.gameId, this.liveTabType, this.reqFrom);
    }

    @Override
    public final String getRequestId() {
        return UrlBuilder.buildUrl(this);
    }
}
