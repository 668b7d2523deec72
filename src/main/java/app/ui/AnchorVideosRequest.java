/*
 * Describes the anchor game-detail videos request: a fixed server path, the caller's parameter
 * map, a fetch that calls requestAnchorGameDetailVideos on the globally located page API, and a
 * request id that UrlBuilder derives from this config.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.api.GameDetailPageApi;

import java.util.Map;

import webcast.api.game_station.GameDetailVideosResponse;

public final class AnchorVideosRequest implements RequestConfig<ExtraBaseResponse<GameDetailVideosResponse.ResponseData>> {
    public final Map<String, String> params;

    public AnchorVideosRequest(Map<String, String> params) {
        // The map is stored as given, not copied, so later changes by the caller show up in both
        // getParams and fetch.
        this.params = params;
    }

    @Override
    public final String getPath() {
        return "/game_station/game_detail_videos/";
    }

    @Override
    public final Map<String, String> getParams() {
        return this.params;
    }

    @Override
    public final ApiCall<ExtraBaseResponse<GameDetailVideosResponse.ResponseData>> fetch() {
        GameDetailPageApi api = ServiceLocator.getService(GameDetailPageApi.class);
        return api.requestAnchorGameDetailVideos(this.params);
    }

    @Override
    public final String getRequestId() {
        return UrlBuilder.buildUrl(this);
    }
}
