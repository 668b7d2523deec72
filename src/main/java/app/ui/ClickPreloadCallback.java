/*
 * Handles the outcome of a mix-mall click preload request. On failure it logs, records a fail
 * stage with the elapsed time and error message, and reports the result as -1 for the
 * click-preload info built from the prefetch source. On success it hands the response to a
 * coroutine job on the default dispatcher, which receives the same start time and source.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.preload.ShopMixMallDataPreload;

import java.util.Map;

import kotlin.Pair;

public final class ClickPreloadCallback implements Callback23 {
    /**
     * Identifies where the preload came from; its string value selects the click-preload info used
     * in reporting.
     */
    public final PrefetchSource2 prefetchSource;
    /**
     * Wall-clock milliseconds at request start; every elapsed time here is the current time minus
     * this.
     */
    public final long startTime;

    @Override
    public final void onError(Exception exc) {
        Logger16.LOGGER.getClass();
        Logger16.log("MixMall ClickPreload onFail");
        MallEventTracker mallEventTracker = MallEventTracker.INSTANCE;
        int stage = PreloadStage2.PRELOAD_FAIL.getStage();
        // Elapsed time is measured separately for tracking and for reporting, so the two values
        // can differ by a few milliseconds.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        String message = exc.getMessage();
        // Exceptions without a message are reported with an empty error_msg rather than null.
        if (message == null) {
            message = "";
        }
        Map mapOf = MapFactory.mapOf(new Pair("error_msg", message));
        mallEventTracker.getClass();
        MallEventTracker.trackStage(stage, currentTimeMillis, mapOf);
        MixMallClickPreload mixMallClickPreload = ShopMixMallDataPreload.Companion;
        String value = this.prefetchSource.getValue();
        mixMallClickPreload.getClass();
        MixMallRequest createClickPreloadInfo = MixMallClickPreload.createClickPreloadInfo(value);
        String message2 = exc.getMessage();
        if (message2 == null) {
            message2 = "";
        }
        MixMallClickPreload.reportResult(createClickPreloadInfo, -1, message2, System.currentTimeMillis() - this.startTime);
    }

    @Override
    public final void onSuccess(Object response) {
        // A null response is dropped silently: nothing is tracked or reported for it.
        if (response == null) {
            return;
        }
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.defaultDispatcher, null, new PreloadSuccessJob(response, this.startTime, this.prefetchSource, null), 2);
    }

    public ClickPreloadCallback(long j, PrefetchSource2 prefetchSource2) {
        this.startTime = j;
        this.prefetchSource = prefetchSource2;
    }
}
