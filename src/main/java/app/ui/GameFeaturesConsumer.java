/*
 * Handles a fetched game-features response by passing each feature's id, value and value map to
 * the live game service, in list order, inside a trace section.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.game.model.GameServerFeature;
import com.bytedance.android.livesdkapi.host.ILiveGameService;

import java.util.List;
import java.util.Map;

import webcast.api.game.GetAllGameFeaturesResponse;

public final class GameFeaturesConsumer<T> implements ValueConsumer {
    public static final GameFeaturesConsumer INSTANCE = new GameFeaturesConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameServerFeatureManager@7f7b.fetchGameFeatures$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        // A null response, null data or null feature list changes nothing; an empty list makes no
        // service calls.
        if (baseResponse != null) {
            List<GameServerFeature> list = null;
            GetAllGameFeaturesResponse.ResponseData responseData = (GetAllGameFeaturesResponse.ResponseData) baseResponse.data;
            if (responseData != null) {
                list = responseData.features;
            }
            if (list != null) {
                // The loop reads features from the response again instead of using list, but both
                // hold the same field.
                for (GameServerFeature gameServerFeature : ((GetAllGameFeaturesResponse.ResponseData) baseResponse.data).features) {
                    Map<String, Object> map = AppConfig2.DISABLE_GUESS_END_LIVE_LOG;
                    // The game service is looked up again for each feature.
                    ServiceLocator26.getService(ILiveGameService.class).GO0(gameServerFeature.id, gameServerFeature.value, gameServerFeature.valueMap);
                }
            }
        }
        TraceLogger.end("GameServerFeatureManager@7f7b.fetchGameFeatures$1");
    }
}
