/*
 * Tracks the timing of one page load through a TimeRecorder and reports it at most once.
 * finishNetwork stamps the network end time and calls back at once. finishLoad stamps the
 * state-update end time and, unless forced, calls back only when the recorded times are ordered
 * start, network start, network end, update end, each at least 1. The recorder is cleared only
 * after the callback returns, so a callback that calls reportLoadTime on this tracker still sees
 * every time. reportLoadTime turns those times into one page_load_time event.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload;

public final class PageLoadTracker2 {
    public static final int UNSET = 0;

    public final PageLoadCallback callback;

    /**
     * Null once a load has been finished; every method checks it for null before reading times
     * from it.
     */
    public TimeRecorder state;

    /**
     * Sent as enter_from in the event, while the event's page_type comes from reportLoadTime's
     * argument.
     */
    public final String pageType;

    public PageLoadTracker2(TimeRecorder timeRecorder, String pageType, PageLoadCallback callback) {
        this.state = timeRecorder;
        this.pageType = pageType;
        this.callback = callback;
    }

    /**
     * With force true, the callback runs even without a recorder; with force false, a missing
     * recorder or any out-of-order phase returns without calling back.
     */
    public final void finishLoad(int result, boolean force) {
        TimeRecorder state = this.state;
        if (state != null) {
            state.assemStateUpdateFinishedAt = System.currentTimeMillis();
        }
        // Lower bound for every timestamp, so an unset zero time fails the checks below.
        long j6 = 1L;
        // Unless forced, only finish when every recorded phase is in order
        if (!force) {
            TimeRecorder tState = this.state;
            if (tState == null) {
                return;
            }
            long j10 = tState.networkFinishedAt;
            long j11 = tState.networkStartTime;
            // Requires 1 <= networkStartTime < networkFinishedAt; for example, a network start of
            // 0 returns early.
            if (j6 > j11 || j11 >= j10 || j10 - j11 < 0) {
                return;
            }
            TimeRecorder state1 = this.state;
            if (state1 == null) {
                return;
            }
            long j12 = state1.networkStartTime;
            long j13 = state1.startTime;
            // Requires 1 <= startTime < networkStartTime.
            if (j6 > j13 || j13 >= j12 || j12 - j13 < 0) {
                return;
            }
            TimeRecorder state2 = this.state;
            if (state2 == null) {
                return;
            }
            long j14 = state2.assemStateUpdateFinishedAt;
            long j15 = state2.networkFinishedAt;
            // Requires networkFinishedAt < assemStateUpdateFinishedAt; times of 100, 150, 400 and
            // 500 pass all three checks.
            if (j6 > j15 || j15 >= j14 || j14 - j15 < 0) {
                return;
            }
        }
        this.callback.onLoadFinished(result);
        // Clearing the recorder makes any later non-forced finishLoad and any reportLoadTime do
        // nothing.
        this.state = null;
    }

    public final void finishNetwork(int result) {
        TimeRecorder state = this.state;
        if (state != null) {
            state.networkFinishedAt = System.currentTimeMillis();
        }
        // No ordering check here, and clearing state afterwards makes a later non-forced
        // finishLoad return early.
        this.callback.onLoadFinished(result);
        this.state = null;
    }

    public final void reportLoadTime(int result, String pageTypeping, boolean z) {
        final PageLoadTracker2 pageLoadTracker2 = this;
        TimeRecorder tState = pageLoadTracker2.state;
        // Only the first call per recorder reports, and the flag is cleared even when the event is
        // then disallowed.
        if (tState != null && tState.isFirstLoad) {
            tState.isFirstLoad = false;
            if (!EventTracker43.isEventAllowed("page_load_time")) {
                return;
            }
            final ParamsBuilder params = new ParamsBuilder();
            params.putSanitized("page_type", pageTypeping);
            params.putInt(result, "result");
            params.putSanitized("enter_from", pageLoadTracker2.pageType);
            TimeRecorder tState1 = pageLoadTracker2.state;
            long time = -1L;
            // With z false the duration comes from remainingTime; with z true it is now minus
            // startTime; without a recorder it is -1.
            long remainingTime = !z
                    ? tState1 != null ? tState1.remainingTime() : -1L
                    : tState1 != null ? (System.currentTimeMillis() - tState1.startTime) : -1L;
            params.putLong(remainingTime, "duration");
            TimeRecorder tState2 = pageLoadTracker2.state;
            // Each phase is -1 unless both bounds are at least 1 and strictly ordered; startTime
            // 100 and networkStartTime 250 give 150.
            long j6 = tState2 != null
                    && 1L <= tState2.startTime
                    && tState2.startTime < tState2.networkStartTime
                    ? tState2.networkStartTime - tState2.startTime : -1L;
            params.putLong(j6, "duration_before_network");
            TimeRecorder tState3 = pageLoadTracker2.state;
            // The network phase and the after-network phase are reported only when z is false;
            // with z true both stay -1.
            long j10 = !z
                    && tState3 != null
                    && 1L <= tState3.networkStartTime
                    && tState3.networkStartTime < tState3.networkFinishedAt
                    ? tState3.networkFinishedAt - tState3.networkStartTime : -1L;
            params.putLong(j10, "duration_network");
            TimeRecorder tState6 = pageLoadTracker2.state;
            if (!z
                    && (tState6 != null)
                    && (1L <= tState6.networkFinishedAt)
                    && (tState6.networkFinishedAt < tState6.assemStateUpdateFinishedAt)) {
                time = tState6.assemStateUpdateFinishedAt - tState6.networkFinishedAt;
            }
            params.putLong(time, "duration_after_network");
            // Set to 1 when the profile preload service reports preloaded data, and to 2
            // otherwise.
            params.putInt(
                    ServiceManager.get().getService(IUserProfilePreload.class).isPreloaded() ? 1 : 2,
                    "load_method");
            TimeRecorder tState4 = pageLoadTracker2.state;
            boolean isCreateView = tState4 == null ? false : tState4.isCreateView;
            params.putObject(isCreateView, "is_create_view");
            TimeRecorder tState5 = pageLoadTracker2.state;
            if (tState5 != null) {
                // Added whenever a recorder exists, as the plain difference viewDrawFinishTime
                // minus cacheStartTime with no ordering check.
                params.putLong(tState5.viewDrawFinishTime - tState5.cacheStartTime,
                        "duration_cache");
            }
            EventTracker43.trackEventAll(
                    "page_load_time",
                    params.params
            );
        }
    }
}
