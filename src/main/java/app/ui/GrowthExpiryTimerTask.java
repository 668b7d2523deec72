/*
 * Timer task that runs every callback registered in GrowthTaskDataUtil.timerCallbacks, inside
 * crash-monitor markers and a trace section.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class GrowthExpiryTimerTask extends TracedTimerTask {
    @Override
    public void run() {
        ICascadeCrashMonitor.begin("GrowthTaskDataUtil@9433.startTimer$2$1");
        boolean beginTrace = TraceHelper.beginTrace(bpeaTraceContext);
        try {
            try {
                // A snapshot is iterated so callbacks can add or remove entries in the shared list
                // without breaking this loop.
                List arrayList = new ArrayList(GrowthTaskDataUtil.timerCallbacks);

                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // If the shared list is emptied during the run, the rest of the snapshot is
                    // skipped.
                    if (!GrowthTaskDataUtil.timerCallbacks.isEmpty()) {
                        Function0 function0 = (Function0) it.next();
                        // Null entries are skipped rather than invoked.
                        if (function0 != null) {
                            function0.invoke();
                        }
                    } else {
                        break;
                    }
                }
                arrayList.clear();
            } catch (Exception unused) {
            } catch (Throwable th) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th;
                }
            }
        } finally {
            if (beginTrace) {
                TraceHelper.endTrace();
            }
        }
        ICascadeCrashMonitor.end("GrowthTaskDataUtil@9433.startTimer$2$1");
    }
}
