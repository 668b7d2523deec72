/*
 * Coroutine step run when the cache has finished loading: it marks the cache as initialized,
 * re-registers the account listener, starts every supply strategy, clears pending requests and
 * reports init timing. The state change comes first because CacheSupplyStrategy.supplyIfNeeded
 * does nothing until the load state is INIT_DONE, so the strategies started here can fetch at
 * once.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountUserService;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@_0myo(c = "com.ss.android.ugc.aweme.feed.ghouse.GoldenHouse$onAllCacheLoadDone$1", f = "GoldenHouse.kt", l = {}, m = "invokeSuspend")
public final class OnAllCacheLoadDoneJob extends _0mlP implements Function2 {
    public final GoldenHouseCache golden;

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("GoldenHouse@3441.onAllCacheLoadDone$1");
        _07td.LJFF();
        _0GeD.LIZIZ(input);
        GoldenHouseCache.LOGGER.post(new InitDoneStateMessage());
        this.golden.loadState.setState(CacheState2.INIT_DONE);
        GoldenHouseCache golden = this.golden;

        // Removing before adding keeps a rerun from registering the same listener twice, provided
        // removeListener drops an existing registration.
        IAccountUserService accountService = ServiceLocator31.getAccountService();
        CacheUserChangeListener listener = golden.accountListener;
        ((AccountUserServiceImpl) accountService).removeListener(listener);
        IAccountUserService accountService2 = ServiceLocator31.getAccountService();
        CacheUserChangeListener accountListener = golden.accountListener;
        ((AccountUserServiceImpl) accountService2).addListener(accountListener);
        // The after-load-more trigger is added before the start loop so it is started with the
        // others; a config value of 0 or less leaves it out.
        if (((Number) GoldenHouseFetchAfterLoadmoreHolder.goldenHouseFetchAfterLoadmore.getValue()).intValue() > 0) {
            this.golden.stateHandlers.put(StrategyType.AFTER_LOAD_MORE, new LoadMoreTrigger());
        }
        Iterator<CacheSupplyStrategy> iterator = this.golden.stateHandlers.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().start();
        }
        this.golden.pendingRequests.clear();
        CacheTimestamps.lastHitTime = System.currentTimeMillis();
        // All durations are in milliseconds, taken from timestamps recorded elsewhere; loaded at
        // 1000 and hit at 1800 gives a total of 800.
        long totalDuration = CacheTimestamps.lastHitTime - CacheTimestamps.lastLoadTime;
        long ioDuration = CacheTimestamps.ioEndTime - CacheTimestamps.ioStartTime;
        long apiVerifyDuration = CacheTimestamps.requestEndTime - CacheTimestamps.verifyStartTime;
        // Start duration counts from the app's recorded start time up to now.
        long startDuration = System.currentTimeMillis() - AppStartInfo.getInstance().appStartTime;
        CacheReporter.reportEvent("golden_house_init", _0H0P.LIZ(new Pair[]{new Pair("total_duration", Long.valueOf(totalDuration)), new Pair("io_duration", Long.valueOf(ioDuration)), new Pair("api_verify_duration", Long.valueOf(apiVerifyDuration)), new Pair("start_duration", Long.valueOf(startDuration)), new Pair("config_level", QualityLevels.getCurrent().name())}));
        _0nEQ preloadJob = this.golden.preloadJob;
        // When a preload job exists, LJFF is called on it and the Boolean result is dropped.
        if (preloadJob != null) {
            Boolean.valueOf(preloadJob.LJFF());
        }
        input = Unit.INSTANCE;
        TraceLogger.end("GoldenHouse@3441.onAllCacheLoadDone$1");
        return input;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendBlock) (Object) create(obj, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new OnAllCacheLoadDoneJob(this.golden, (_03KS) continuation);
    }

    public OnAllCacheLoadDoneJob(GoldenHouseCache golden, _03KS<? super OnAllCacheLoadDoneJob> continuation) {
        this.golden = golden;
        super(2, (_03KS) continuation);
    }
}
