/*
 * Describes the home v2 request for the game detail page. The constructor stores eleven named
 * parameters as strings in insertion order. getRequestId derives an id from this request through
 * UrlBuilder. send looks up GameDetailPageApi from the service locator and issues the call with
 * those stored values, timeout(2L) and subscription on the IO scheduler.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.api.GameDetailPageApi;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.RawGameDetailHomeResponse$ResponseData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request for fetching game detail home page data.
 */
public final class GameDetailHomeRequest
        implements RequestConfig<ExtraBaseResponse<RawGameDetailHomeResponse$ResponseData>> {

    /**
     * LinkedHashMap keeps insertion order; null arguments passed to the constructor are stored as
     * null values.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    public GameDetailHomeRequest(
            int scene,
            String game_id,
            String room_id,
            String ad_id,
            String item_id,
            String author_id,
            String game_tag_id,
            String task_id,
            String promote_task_type,
            String log_extra,
            String extra_params) {
        // scene is the only int parameter; it is stored as text here and parsed back in send.
        params.put("scene", String.valueOf(scene));
        params.put("game_id", game_id);
        params.put("room_id", room_id);
        params.put("ad_id", ad_id);
        params.put("item_id", item_id);
        params.put("author_id", author_id);
        params.put("game_tag_id", game_tag_id);
        params.put("task_id", task_id);
        params.put("promote_task_type", promote_task_type);
        params.put("log_extra", log_extra);
        params.put("extra_params", extra_params);
    }

    @Override
    public final Map<String, String> getParams() {
        // Returns the map itself, so a caller that changes it also changes what send and
        // getRequestId use.
        return params;
    }

    @Override
    public final String getPath() {
        return "/game_station/game_detail/home/v2";
    }

    @Override
    public final String getRequestId() {
        return UrlBuilder.buildUrl(this);
    }

    @Override
    public final ApiCall<ExtraBaseResponse<RawGameDetailHomeResponse$ResponseData>> send() {
        GameDetailPageApi api = ServiceLocator.getInstance()
                .getService(GameDetailPageApi.class);
        String sceneValue = params.get("scene");
        // If parseIntOrNull gives null, scene 99 is sent; for example "3" sends 3, and a missing
        // scene sends 99.
        Integer scene = sceneValue != null ? NumberParsingJvm.parseIntOrNull(sceneValue) : null;
        // String.valueOf turns a null value into the text "null", so an absent parameter is sent
        // as that string rather than omitted.
        return api.requestAnchorGameDetailHomeV2(
                        scene != null ? scene : 99,
                        String.valueOf(params.get("game_id")),
                        String.valueOf(params.get("room_id")),
                        String.valueOf(params.get("ad_id")),
                        String.valueOf(params.get("item_id")),
                        String.valueOf(params.get("author_id")),
                        String.valueOf(params.get("game_tag_id")),
                        String.valueOf(params.get("task_id")),
                        String.valueOf(params.get("promote_task_type")),
                        String.valueOf(params.get("log_extra")),
                        String.valueOf(params.get("extra_params"))
                )
                .timeout(2L)
                .subscribeOn(IoScheduler.get());
    }
}
