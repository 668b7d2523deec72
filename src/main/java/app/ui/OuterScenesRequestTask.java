/*
 * Builds and posts a strategy request for scene 21 alone; StrategySdkManager.loadOuterScenes
 * submits it to the IO executor when the single-request setting is on. The request carries the
 * strategy and package info lists that WT1 fills. The post is given OuterScenesConsumer, an
 * ActionConsumer over the same scene list and OuterScenesCompletion as its three handlers.
 */
package app.ui;

import app.lambda.ActionConsumer;

import com.bytedance.android.feed.api.ILiveFeedApiService;
import com.bytedance.android.strategy.StrategyApi;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import webcast.api.room.StrategyV2Request;

import X._0zQS;
import X._0zQT;

public final class OuterScenesRequestTask implements Runnable {
    public static final OuterScenesRequestTask instance = new OuterScenesRequestTask();

    @Override
    public final void run() {
        TraceLogger.begin("StrategySDKManager@738d.loadOuterScenes$1");
        // Throwables that ExceptionFilter.shouldIgnore accepts are dropped; any other is rethrown,
        // and then TraceLogger.end is not reached.
        try {
            requestOuterScenes();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("StrategySDKManager@738d.loadOuterScenes$1");
    }

    public static void requestOuterScenes() {
        List<Integer> listOf = _0zQS.LJIILJJIL(new Integer[]{21});
        StrategyV2Request strategyV2Request = new StrategyV2Request();
        ArrayList destination = new ArrayList();
        ArrayList destination2 = new ArrayList();
        ServiceLocator.getService(ILiveFeedApiService.class).WT1(destination, destination2);
        Pair pair = new Pair(destination, destination2);
        List strategyInfos = (List) pair.component1();
        List packageInfos = (List) pair.component2();
        // Unlike queryScenes, no feature ids and no GPS flag are set on this request.
        strategyV2Request.scenes = _0zQT.LJJLIIIIJ(listOf, ",", null, null, null, 62);
        strategyV2Request.strategyInfos = strategyInfos;
        strategyV2Request.packageInfos = packageInfos;
        StrategyApi strategyApi = (StrategyApi) ApiServiceLocator.getInstance().getService(StrategyApi.class);
        strategyApi.postStrategyV2(strategyV2Request).LJJZZI(IoScheduler.get()).LJJJLIIL(IoScheduler.get()).LJJLJLI(OuterScenesConsumer.instance, new ActionConsumer(listOf, 193), OuterScenesCompletion.instance);
    }
}
