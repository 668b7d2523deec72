/*
 * Handles the response of the scene-21 strategy post made by OuterScenesRequestTask. It reads the
 * StrategyContainer out of the BaseResponse and forwards only the StrategyData under scene 21 to
 * Hk0 on the live feed service, as onQueryScenesSuccess also does for that scene.
 */
package app.ui;

import com.bytedance.android.feed.api.ILiveFeedApiService;
import com.bytedance.android.live.network.response.BaseResponse;

import java.util.Map;

import webcast.api.room.StrategyContainer;
import webcast.api.room.StrategyData;

import X._0FfG;

public final class OuterScenesConsumer<T> implements _0FfG {
    public static final OuterScenesConsumer instance = new OuterScenesConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("StrategySDKManager@738d.loadOuterScenes$1$1");
        StrategyContainer strategyContainer = (StrategyContainer) ((BaseResponse) obj).data;
        // A null container, a null scene map or no entry for 21 forwards nothing, but the trace is
        // still closed.
        if (strategyContainer != null) {
            Map<Integer, StrategyData> map = strategyContainer.sceneDataMap;
            if (map != null) {
                StrategyData strategyData = map.get(21);
                if (strategyData != null) {
                    ServiceLocator.getService(ILiveFeedApiService.class).Hk0(strategyData);
                }
            }
        }
        TraceLogger.end("StrategySDKManager@738d.loadOuterScenes$1$1");
    }
}
