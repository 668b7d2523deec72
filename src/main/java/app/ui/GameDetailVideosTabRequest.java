/*
 * Request config for the game-detail videos tab list, keyed by a game id and a game tag id.
 * getParams exposes those two values under the game_id and game_tag_id keys. fetch sends the same
 * two values to the tab API. getRequestId lets UrlBuilder derive an id from this config.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.api.GameDetailPageApi;

import java.util.Map;

import kotlin.Pair;

import webcast.api.game_station.GameDetailVideosTabResponse;

public final class GameDetailVideosTabRequest implements RequestConfig<ExtraBaseResponse<GameDetailVideosTabResponse.ResponseData>> {
    public final String gameId;
    public final String gameTagId;

    public GameDetailVideosTabRequest(String gameId, String gameTagId) {
        this.gameId = gameId;
        this.gameTagId = gameTagId;
    }

    @Override
    public final String getPath() {
        return "/game_station/game_detail/videos/tab/";
    }

    @Override
    public final Map<String, String> getParams() {
        return MapUtilsKt.mapOfPairArray(
            (Pair<String, String>[]) new Pair[]{
                new Pair<>("game_id", this.gameId),
                new Pair<>("game_tag_id", this.gameTagId)
            }
        );
    }

    @Override
    public final ApiCall<ExtraBaseResponse<GameDetailVideosTabResponse.ResponseData>> fetch() {
        GameDetailPageApi api = ServiceLocator.getService(GameDetailPageApi.class);
        // Chained with retry(2) and subscribeOn the IO scheduler, unlike the other request configs
        // in this package, which return the API call without changes.
        return api.requestGameDetailVideosTab(gameId, gameTagId)
                .retry(2L)
                .subscribeOn(IoScheduler.get());
    }

    @Override
    public final String getRequestId() {
        return UrlBuilder.buildUrl(this);
    }
}
