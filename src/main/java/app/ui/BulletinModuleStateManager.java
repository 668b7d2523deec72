/*
 * Tracks the load state of each module within an SLI tracking session and decides the session
 * outcome once every module has reported. Subclasses supply the module map. onTrackStart starts
 * each module's stopwatch. updateModuleState records a module's accepted status and counts it;
 * when the count reaches the map size, the session fails with -1 if any module failed and aborts
 * otherwise. fillReport writes each module's state, cost time and, for failures, error code into
 * the event params, and reset clears modules and count for the next session. Each TimedStatus is
 * locked while its fields change.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class BulletinModuleStateManager extends AbstractSliTracker {
    /**
     * Number of accepted module updates since the last reset; matching getModules().size() marks
     * completion.
     */
    public int readyCount;

    public BulletinModuleStateManager(String sceneName) {
        super(sceneName);
    }

    @Override
    public final void onTrackStop() {
        // Stops any stopwatch still running before the base class ends the session.
        if (isRecording()) {
            for (Map.Entry<String, TimedStatus> entry : getModules().entrySet()) {
                entry.getValue().markStopIfUnset();
            }
        }
        super.onTrackStop();
    }

    @Override
    public void onTrackStart() {
        super.onTrackStart();
        if (isRecording()) {
            for (Map.Entry<String, TimedStatus> entry : getModules().entrySet()) {
                TimedStatus value = entry.getValue();
                synchronized (value) {
                    value.stopwatch.start();
                }
            }
        }
    }

    @Override
    public void fillReport(EventParams6 params) {
        for (Map.Entry<String, TimedStatus> entry : getModules().entrySet()) {
            // Keys are built per module name: a module "feed" yields module_state_feed,
            // module_cost_time_feed and, only on failure, module_error_code_feed.
            params.put(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("module_state_").append(entry.getKey())), entry.getValue().getStatus().getValue());
            String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("module_cost_time_").append(entry.getKey()));
            params.putLong(entry.getValue().getCostTime(), build);
            if (entry.getValue().getStatus() == FailStatus.FAIL) {
                String errorKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("module_error_code_").append(entry.getKey()));
                TimedStatus value = entry.getValue();
                int errorCode;
                synchronized (value) {
                    errorCode = value.errorCode;
                }
                params.putInt(errorCode, errorKey);
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        for (Map.Entry<String, TimedStatus> entry : getModules().entrySet()) {
            TimedStatus value = entry.getValue();
            synchronized (value) {
                value.statusRecord.status = FailStatus.UNKNOWN;
                Stopwatch5 stopwatch = value.stopwatch;
                // Zero times and errorCode -1 return the module to its unreported state; -1 is
                // also the error code kept for non-failures.
                stopwatch.startTime = 0;
                stopwatch.stopTime = 0;
                value.errorCode = -1;
            }
        }
        // Without clearing the count, the next session could reach the completion check with stale
        // updates counted.
        this.readyCount = 0;
    }

    public abstract Map<String, TimedStatus> getModules();

    /**
     * str is the module key and i is the error code, stored only when failStatus is FAIL. An
     * unknown key records nothing but still runs the completion check below.
     */
    public final void updateModuleState(String str, FailStatus failStatus, int i) {
        if (isRecording()) {
            TimedStatus timedStatus = getModules().get(str);
            if (timedStatus != null) {
                int level = LogConfig.level;
                Logger3.info("BulletinBoardSliQualityEvent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("bulletin_board_sli_qualitySceneName:").append(this.sceneName).append(": updateModuleRecord: ").append(str).append(", state:").append(failStatus.getValue()).append(", needChange\uff1a").append(timedStatus.needsChange())));
                // A status is accepted only if it is in ValidStatuses and the module's
                // needsChange() is true; each acceptance adds one to readyCount.
                if (ValidStatuses.statuses.contains(failStatus) && timedStatus.needsChange()) {
                    synchronized (timedStatus) {
                        timedStatus.statusRecord.status = failStatus;
                        if (failStatus == FailStatus.FAIL) {
                            timedStatus.errorCode = i;
                        } else {
                            timedStatus.errorCode = -1;
                        }
                    }
                    timedStatus.report();
                    this.readyCount++;
                }
            }
            // With three modules, for example, the third accepted update makes readyCount 3 and
            // ends the session here.
            if (this.readyCount == getModules().size() && isRecording()) {
                Iterable<TimedStatus> values = getModules().values();
                // true when at least one module has failed
                boolean z = false;
                // With an empty module map, readyCount 0 equals size 0, no module has failed, and
                // the session aborts.
                if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                    Iterator<TimedStatus> it = values.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (it.next().getStatus() == FailStatus.FAIL) {
                            z = true;
                            break;
                        }
                    }
                }
                // Stopwatches are stopped before fail or abort so the cost times are fixed for the
                // report.
                for (Map.Entry<String, TimedStatus> entry : getModules().entrySet()) {
                    entry.getValue().markStopIfUnset();
                }
                if (z) {
                    fail(-1);
                } else {
                    abort();
                }
            }
        }
    }
}
