/*
 * Carries the combined strategy request that StrategySdkManager.queryScenes submits to the IO
 * executor when the combine-request setting is on and scene 21 is among the requested scenes. Its
 * fields hold inputs queryScenes has already computed: scene ids, the feature id holder, the GPS
 * flag, the listener and the retry count. requestScenes copies them into a StrategyV2Request and
 * adds the lists WT1 fills. It then posts the request with a LiveCallbackDispatcher, a
 * RetryQueryScenesAction carrying the retry count, and QueryScenesCompletion as handlers.
 */
package app.ui;

import app.lambda.LiveCallbackDispatcher;
import Y.RetryQueryScenesAction;

import com.bytedance.android.feed.api.ILiveFeedApiService;
import com.bytedance.android.strategy.StrategyApi;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import webcast.api.room.StrategyV2Request;

import X._01Dh;
import X._0zQT;

public final class QueryScenesRequestTask implements Runnable {
    public final List<Integer> scenes;
    /**
     * The element of this holder is read only when requestScenes runs, so it sees the list
     * queryScenes stored there before submitting the task.
     */
    public final _01Dh<List<Integer>> featureIdsRef;
    public final boolean gpsEnabled;
    public final StrategyDataListener callback;
    public final int retryCount;

    public QueryScenesRequestTask(List<Integer> list, _01Dh<List<Integer>> objectRef, boolean z, StrategyDataListener strategyDataListener, int i) {
        this.scenes = list;
        this.featureIdsRef = objectRef;
        this.gpsEnabled = z;
        this.callback = strategyDataListener;
        this.retryCount = i;
    }

    @Override
    public final void run() {
        TraceLogger.begin("StrategySDKManager@738d.queryScenes$1");
        try {
            requestScenes();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("StrategySDKManager@738d.queryScenes$1");
    }

    public final void requestScenes() {
        StrategyV2Request strategyV2Request = new StrategyV2Request();
        strategyV2Request.scenes = _0zQT.LJJLIIIIJ(this.scenes, ",", null, null, null, 62);
        strategyV2Request.featureIds = _0zQT.LJJLIIIIJ(this.featureIdsRef.element, ",", null, null, null, 62);
        // WT1 fills both lists in place; the Pair is unpacked straight back into the same two
        // lists.
        ArrayList destination = new ArrayList();
        ArrayList destination2 = new ArrayList();
        ServiceLocator.getService(ILiveFeedApiService.class).WT1(destination, destination2);
        Pair pair = new Pair(destination, destination2);
        List strategyInfos = (List) pair.component1();
        List packageInfos = (List) pair.component2();
        strategyV2Request.strategyInfos = strategyInfos;
        strategyV2Request.packageInfos = packageInfos;
        strategyV2Request.gpsEnabled = this.gpsEnabled;
        StrategyApi strategyApi = (StrategyApi) ApiServiceLocator.getInstance().getService(StrategyApi.class);
        strategyApi.postStrategyV2(strategyV2Request).LJJZZI(IoScheduler.get()).LJJJLIIL(IoScheduler.get()).LJJLJLI(new LiveCallbackDispatcher(this.scenes, this.callback, 32), new RetryQueryScenesAction(this.retryCount, this.callback, this.scenes, 1), QueryScenesCompletion.instance);
    }
}
