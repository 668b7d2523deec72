/*
 * Runs one pass of hot-word bubble scheduling: when no skip rule applies, it stamps the request
 * time and launches a separate fetch coroutine with the last saved gid and forceShow; in every
 * case it then replaces the countdown job. State is shared through static fields of
 * CarryingHotWordsManager and BubbleShowTimeCache, several loaded lazily from prefs and cached on
 * first use. Each invoke builds a fresh instance through create before invokeSuspend runs, and the
 * body has no suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/**
 * Coroutine body of {@code SearchHotTooltipHelper.getBubbleInfoAndStartTimer$1}: unless one of the
 * skip conditions holds, records the request time and starts the bubble-info fetch; then restarts
 * the countdown job.
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.search.entry.searchbubble.SearchHotTooltipHelper$getBubbleInfoAndStartTimer$1",
        f = "SearchHotTooltipHelper.kt",
        l = {},
        m = "invokeSuspend")
public final class BubbleTimerCoroutine extends SuspendLambda implements Function2 {

    // Passed unchanged to SearchBubbleInfoCoroutine; the skip checks never read it.
    public final boolean forceShow;

    public BubbleTimerCoroutine(boolean forceShow, Continuation<? super BubbleTimerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.forceShow = forceShow;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BubbleTimerCoroutine(forceShow, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("SearchHotTooltipHelper@106c.getBubbleInfoAndStartTimer$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        if (!shouldSkipBubbleDueToConditions()) {
            // Stamped before the fetch is launched, so later passes are rejected by the interval
            // check until searchHotWordApiMinInterval minutes elapse.
            CarryingHotWordsManager.lastRequestTime = CarryingHotWordsManager.currentTimeMillis();
            boolean force = forceShow;
            String gidKey = BubbleShowTimeCache.formatKey("bubble_last_new_gid_%s");
            String lastSavedGid = BubbleShowTimeCache.lastNewGid;
            // A null cache means the gid is not loaded yet. The prefs value is cached, but a null
            // read leaves the cache null and hands the fetch an empty string.
            if (lastSavedGid == null) {
                lastSavedGid = BubbleShowTimeCache.prefs.getString(gidKey, "");
                BubbleShowTimeCache.lastNewGid = lastSavedGid;
                if (lastSavedGid == null) {
                    lastSavedGid = "";
                }
            }
            // The fetch is launched and not awaited, so the countdown restart follows at once.
            CoroutineLauncher6.launch(
                    CoroutineScopeFactory2.create(JobCanceller2.get()),
                    null,
                    null,
                    new SearchBubbleInfoCoroutine(lastSavedGid, force, null),
                    3);
        }
        // The old countdown is cancelled before being replaced, so only the newest stays
        // referenced; this expects lastCountdownJob to already hold a job. The new one runs on the
        // IO dispatcher even when the fetch was skipped.
        CarryingHotWordsManager.lastCountdownJob.cancel(null);
        CarryingHotWordsManager.lastCountdownJob = CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
                null,
                null,
                new BubbleTimerStarter(null),
                3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchHotTooltipHelper@106c.getBubbleInfoAndStartTimer$1");
        return unit;
    }

    /**
     * Returns true when the bubble fetch should be skipped: the account or compliance check holds,
     * a pending gid is set, the request interval has not yet elapsed, a display is more recent than
     * the minimum interval, the display count within the window is reached, or the exit cooldown is
     * still active.
     */
    private static boolean shouldSkipBubbleDueToConditions() {
        if (ServiceManager.get().getService(IAccountService.class).getAccountState().isRestricted()
                || ComplianceServiceProvider.getFamilyPairingService().isRestricted()
                || StringParser.isNotEmpty(CarryingHotWordsManager.pendingInfo.gid)) {
            return true;
        }
        long now = CarryingHotWordsManager.currentTimeMillis();
        long lastRequest = CarryingHotWordsManager.lastRequestTime;
        // A non-positive lastRequest means no request yet. Minutes become milliseconds: an
        // interval of 5 gives 300000 ms, so a request 4 minutes ago skips.
        boolean intervalElapsed =
                lastRequest <= 0
                        || now - lastRequest >= HotSearchTipsConfigHolder.getConfig().searchHotWordApiMinInterval * 60 * 1000L;
        if (!intervalElapsed) {
            return true;
        }
        // Display and exit checks use server time, while the request interval uses
        // CarryingHotWordsManager time.
        long now2 = BubbleShowTimeCache.getServerTimeMillis();
        // If display times are still null after loading, the display checks are passed over.
        if (BubbleShowTimeCache.displayTimes == null) {
            BubbleShowTimeCache.loadDisplayTimes();
        }
        HashSet<Long> times = BubbleShowTimeCache.displayTimes;
        if (times != null) {
            long minInterval = HotSearchTipsConfigHolder.getConfig().minIntervalBetweenDisplays * 60 * 1000L;
            int windowDays = HotSearchTipsConfigHolder.getConfig().bubbleDisplayDaysRequired;
            int maxCount = HotSearchTipsConfigHolder.getConfig().bubbleDisplayCountInDays;
            int recent = 0;
            // One display closer than minInterval skips at once; others count toward recent when
            // inside the window. With 30 minutes, 7 days, max 3 and displays 1, 2 and 8 days back,
            // recent is 2 and the check passes.
            for (Number time : times) {
                long elapsed = now2 - time.longValue();
                if (elapsed < minInterval) {
                    return true;
                }
                if (elapsed < TimeUnit.DAYS.toMillis(windowDays)) {
                    recent++;
                }
            }
            if (recent >= maxCount) {
                return true;
            }
        }
        long now3 = BubbleShowTimeCache.getServerTimeMillis();
        // -1 marks the exit time as not loaded; a missing pref reads as 0, measuring elapsed time
        // from the epoch.
        if (BubbleShowTimeCache.lastExitTime == -1L) {
            String exitKey = BubbleShowTimeCache.formatKey("bubble_exit_time_%s");
            BubbleShowTimeCache.lastExitTime = BubbleShowTimeCache.prefs.getLong(exitKey, 0L);
        }
        // With 3 no-display days the cooldown is 259200000 ms, so an exit one day ago still skips.
        long exitCooldown =
                TimeUnit.DAYS.toMillis(HotSearchTipsConfigHolder.getConfig().bubbleNoDisplayDaysAfterExit);
        return now3 - BubbleShowTimeCache.lastExitTime < exitCooldown;
    }
}
