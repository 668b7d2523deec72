/*
 * Handles a completed home-data response for the profile host. When data is present, the raw gson
 * tree is serialized and parsed into DetailHomeBizData to set host.gameInfo. Game id, name and tag
 * fields are then written into the host's common and tracking data, and the JSON is stored as
 * jsonData. Without data, a failure state with the status code and error text is posted. The
 * continuation is resumed with response.data in both branches, and any exception is rethrown
 * unchanged.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.RawGameDetailHomeResponse$ResponseData;
import com.google.gson.n;

import org.json.JSONObject;

import webcast.api.game_station.DetailHomeBizData;

public final class GameProfileResponseConsumer<T> implements Consumer2 {
    public final GameProfileMixPageHost profileHost;
    public final Continuation<RawGameDetailHomeResponse$ResponseData> continuation;

    public GameProfileResponseConsumer(GameProfileMixPageHost profileHost, CancellableContinuation cancellableContinuation) {
        this.profileHost = profileHost;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void accept(Object obj) {
        try {
            TraceLogger.begin("GameProfileMixPageHost@e062.requestGameDetailHomeData$2$1$1");
            BaseResponse resp = (BaseResponse) obj;
            RawGameDetailHomeResponse$ResponseData data =
                    (RawGameDetailHomeResponse$ResponseData) resp.data;
            if (data != null) {
                GameProfileMixPageHost host = this.profileHost;
                n rawData = data.data;
                String json = (rawData != null) ? ViewJsonUtils.toJsonString(rawData) : null;
                host.getClass();
                // Game fields and tracking params are written only when serialization produced
                // text; otherwise gameInfo and both maps are left untouched.
                if (json != null) {
                    DetailHomeBizData bizData = (DetailHomeBizData) JsonUtils11.fromJson(json, DetailHomeBizData.class);
                    host.gameInfo = bizData.gameInfo;
                    String gameName = null;
                    String gameId = null;
                    String gameTagId = null;
                    // A response without gameInfo still writes every key, passing null for name,
                    // id, tag id and tag name.
                    if (host.gameInfo != null) {
                        gameName = host.gameInfo.name;
                        gameId = host.gameInfo.idStr;
                        gameTagId = host.gameInfo.gameTagId;
                    }
                    // game_id goes into both the common data and the tracking params; the other
                    // keys go only to the tracking params.
                    MixDataHelper.putData(host.getCommonData(), "game_id", gameId);
                    MixDataHelper.putData(host.getTrackingParams(), "game_name", gameName);
                    MixDataHelper.putData(host.getTrackingParams(), "game_id", gameId);
                    MixDataHelper.putData(host.getTrackingParams(), "game_tag_name",
                            host.gameInfo != null ? host.gameInfo.gameTagName : null);
                    MixDataHelper.putData(host.getTrackingParams(), "game_tag_id", gameTagId);
                    // The two scene values are fixed for this host and do not depend on the
                    // response.
                    MixDataHelper.putData(host.getTrackingParams(), "game_first_scene", "1005");
                    MixDataHelper.putData(host.getTrackingParams(), "game_second_scene", "10050002");
                }
                // jsonData falls back to "{}" when no JSON text was produced, as in the detail
                // host consumer.
                host.jsonData = new JSONObject((json == null) ? "{}" : json);
            } else {
                this.profileHost.postState(DslResults.failure(resp.statusCode, resp.error.toString()),
                        false);
            }
            Continuation<RawGameDetailHomeResponse$ResponseData> continuation = this.continuation;
            Object rd = resp.data;
            Result.constructor_impl(rd);
            // The awaiting caller receives response.data as a success value, which is null after
            // the failure state above.
            continuation.resumeWith(rd);
            TraceLogger.end("GameProfileMixPageHost@e062.requestGameDetailHomeData$2$1$1");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast a no-op at runtime, so the original throwable is thrown
        // unwrapped.
        throw (T) thrown;
    }
}
