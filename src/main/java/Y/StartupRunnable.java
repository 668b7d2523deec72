/*
 * Packages startup-time follow-up work for several callers, chosen by dispatchIndex. Index 0
 * registers a startup state listener and then runs a runnable either inline or through
 * DelayedExecutor. Index 1 registers a first-feed callback built from a Long, a runnable and the
 * flag. Index 2 reports which entrance list items changed, and index 3 rescans or re-applies
 * thread boosting according to a BoostRule. Branches 1 and 2 filter throwables through
 * ExceptionFilter, while branch 3 rethrows every throwable.
 */
package Y;

import X.BoostRule;
import X.CollectionJoiner;
import X.DelayedExecutor;
import X.EventReporter;
import X.ExceptionFilter;
import X.FirstFeedCallback;
import X.InboxStateListener;
import X.IterableUtils;
import X.ParamsBuilder;
import X.StartupStage;
import X.StartupStateListener;
import X.StartupTaskScheduler;
import X.ThreadBoostController;
import X.TraceLogger;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class StartupRunnable implements Runnable {
    public final int dispatchIndex;
    public Object target;
    public boolean flag;
    public Object payload;

    /**
     * Used with index 1: the Long becomes target and the runnable becomes payload, with flag fixed
     * to false.
     */
    public StartupRunnable(Long l, DeferredTaskRunnable deferredTaskRunnable, int i) {
        this.dispatchIndex = i;
        this.target = l;
        this.flag = false;
        this.payload = deferredTaskRunnable;
    }

    public StartupRunnable(Object obj, boolean z, Object obj2, int i) {
        this.dispatchIndex = i;
        this.target = obj;
        this.flag = z;
        this.payload = obj2;
    }

    /**
     * Used with index 3; only the rule, the controller and the flag are kept.
     */
    public StartupRunnable(String str, BoostRule boostRule, long j, ThreadBoostController threadBoostController, boolean z, int i) {
        this.dispatchIndex = i;
        this.target = boostRule;
        this.payload = threadBoostController;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.dispatchIndex) {
            case 0:
                StartupStateListener startupStateListener = (StartupStateListener) this.target;
                boolean z = this.flag;
                Runnable runnable = (Runnable) this.payload;
                String str = "StartupStateUtils@39b4.delayRunAfterFirstFeedCompletedInner$2L";
                TraceLogger.begin(str);
                // The listener is registered before the runnable runs, whichever path is taken.
                StartupTaskScheduler.addStateListener(StartupStage.SATRTUP, startupStateListener);
                // A true flag hands the runnable to DelayedExecutor; false runs it on the current
                // thread.
                if (z) {
                    DelayedExecutor.execute(runnable);
                } else {
                    runnable.run();
                }
                TraceLogger.end(str);
                break;
            case 1:
                String str2 = "StartupStateUtils@39b4.runAfterFirstFeedCompleted$1";
                TraceLogger.begin(str2);
                try {
                    Long l = (Long) this.target;
                    boolean z2 = this.flag;
                    Runnable runnable2 = (Runnable) this.payload;
                    StartupTaskScheduler.addFirstFeedCallback(StartupStage.SATRTUP, new FirstFeedCallback(l, runnable2, z2));
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end(str2);
                break;
            case 2:
                String str3 = "EntranceRequestDiffHelperKt@57d8.reportEntranceCellDiffEvent$1";
                TraceLogger.begin(str3);
                try {
                    ParamsBuilder builder = new ParamsBuilder();
                    InboxStateListener requestType = (InboxStateListener) this.target;
                    // A null request type passes null as the request_type value instead of calling
                    // getDesc.
                    builder.putSanitized("request_type", requestType != null ? requestType.getDesc() : null);
                    builder.putInt(((List) this.payload).size(), "diff_item_count");
                    List diffItems = (List) this.payload;
                    ArrayList<Integer> diffIndexes = new ArrayList<>(IterableUtils.collectionSizeOrDefault(diffItems, 10));
                    // Each payload entry must be a Pair whose first element is a Number. Example:
                    // the pairs (3, x) and (7, y) give diff_item_count 2 and the indexes 3 and 7,
                    // passed to the joiner with a comma separator.
                    for (Pair pair : (List<Pair>) diffItems) {
                        diffIndexes.add(Integer.valueOf(((Number) pair.getFirst()).intValue()));
                    }
                    builder.putSanitized("diff_item_list", CollectionJoiner.joinToString(diffIndexes, ",", null, null, null, 62));
                    builder.putInt(this.flag ? 1 : 0, "is_first_refresh");
                    EventReporter.trackEvent("entrance_list_request_diff", builder.params);
                } catch (Throwable th2) {
                    if (!ExceptionFilter.isIgnorable(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end(str3);
                break;
            case 3:
                String str4 = "ThreadBoostSchedulerImpl@28ba.checkPollingStart$1L";
                try {
                    BoostRule boostRule = (BoostRule) this.target;
                    ThreadBoostController threadBoostController = (ThreadBoostController) this.payload;
                    boolean z3 = this.flag;
                    // begin sits inside the try, so a failing cast above throws before any trace
                    // section opens.
                    TraceLogger.begin(str4);
                    if (boostRule.scanEnabled) {
                        threadBoostController.scanProcThreads();
                    }
                    // The scene is reverted, optionally held for delayMillis, then applied again.
                    // A non-positive delay skips the sleep, and the sleep blocks the thread
                    // running this task.
                    if (boostRule.sceneEnabled && z3) {
                        threadBoostController.revertScene();
                        long j = boostRule.delayMillis;
                        if (j > 0) {
                            Thread.sleep(j);
                        }
                        threadBoostController.applyScene();
                    }
                    TraceLogger.end(str4);
                } catch (Throwable th3) {
                    // Every throwable, including an InterruptedException from the sleep, is
                    // rethrown as is; unlike the other branches, there is no ExceptionFilter
                    // check.
                    throw rethrowUnchecked(th3);
                }
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.dispatchIndex + "_" + super.toString();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails and the original throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw for flow
        // analysis.
        throw (T) thrown;
    }
}
