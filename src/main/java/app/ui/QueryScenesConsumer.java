/*
 * Receives the response of the getStrategyV2 path in StrategySdkManager.queryScenes. It passes
 * that response, with the requested scene ids and the optional listener it was built with, to
 * onQueryScenesSuccess, which fills the caches and answers single-scene callers.
 */
package app.ui;

import java.util.List;

import X._0FfG;

public final class QueryScenesConsumer<T> implements _0FfG {
    public final List<Integer> scenes;
    public final StrategyDataListener callback;

    public QueryScenesConsumer(List<Integer> list, StrategyDataListener strategyDataListener) {
        this.scenes = list;
        this.callback = strategyDataListener;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("StrategySDKManager@738d.queryScenes$2");
        StrategyContainerResponse resp = (StrategyContainerResponse) obj;
        StrategySdkManager.onQueryScenesSuccess(resp, this.scenes, this.callback);
        TraceLogger.end("StrategySDKManager@738d.queryScenes$2");
    }
}
