/*
 * GC watcher that waits until the matching end event has set enabledFlag. It then samples the
 * runtime's freed-byte counter and heap usage, computes MiB freed, MiB of heap drop and elapsed
 * milliseconds from the shared cells, logs them as a memory_relief_clear event, and unregisters
 * itself.
 */
package app.ui;

import com.bytedance.memrelief.gc.WeakRefMonitor;

import org.json.JSONObject;

public final class MemoryClearReporter implements Runnable {
    public final BooleanRef enabledFlag;
    public final LongRef bytesFreedAfter;
    public final LongRef heapBefore;
    public final LongRef bytesFreedBefore;
    public final LongRef heapAfter;
    public final LongRef timeAfter;
    public final LongRef timeBefore;
    public final IntRef gcIndex;
    public final ObjectRef<Runnable> watcherRef;

    public MemoryClearReporter(BooleanRef enabledFlag, IntRef gcIndex, LongRef bytesFreedAfter, LongRef heapBefore, LongRef bytesFreedBefore, LongRef heapAfter, LongRef timeAfter, LongRef timeBefore, ObjectRef<Runnable> watcherRef) {
        this.enabledFlag = enabledFlag;
        this.bytesFreedAfter = bytesFreedAfter;
        this.heapBefore = heapBefore;
        this.bytesFreedBefore = bytesFreedBefore;
        this.heapAfter = heapAfter;
        this.timeAfter = timeAfter;
        this.timeBefore = timeBefore;
        this.gcIndex = gcIndex;
        this.watcherRef = watcherRef;
    }

    @Override
    public final void run() {
        // The trace section is labelled with a fixed string; an exception that ExceptionFilter
        // does not ignore is rethrown before TraceSection.end runs.
        TraceSection.begin("MemoryClearSizeMonitor@f60f.start$1$invoke$2");
        try {
            reportClearStats();
        } catch (Throwable throwable) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(throwable);
            if (!shouldIgnore) {
                throw throwable;
            }
        }
        TraceSection.end("MemoryClearSizeMonitor@f60f.start$1$invoke$2");
    }

    public final void reportClearStats() {
        try {
            boolean enabled = this.enabledFlag.element;
            // While the flag is false, a collection does nothing and the watcher stays registered,
            // so a later collection tries again.
            if (!enabled) {
                return;
            }
            long bytesFreedAfterValue = RuntimeStatReader.readMemStat("art.gc.bytes-freed", null);
            this.bytesFreedAfter.element = bytesFreedAfterValue;
            long heapBeforeValue = CrashGuard.currentMemoryUsage();
            this.heapBefore.element = heapBeforeValue;
            // Both counters are raw bytes; for example a difference of 1,572,863 bytes gives 1,
            // because integer division drops the remainder.
            long clearedSize = this.bytesFreedAfter.element - this.bytesFreedBefore.element;
            long sizeInMb = clearedSize / 1024L / 1024L;
            // As wired by MemoryClearEventListener, heapAfter holds the usage sampled at the start
            // event and heapBefore the usage just read, so a drop gives a positive size and growth
            // a negative one.
            long heapDelta = this.heapAfter.element - this.heapBefore.element;
            long heapDeltaMb = heapDelta / 1024L / 1024L;
            // timeAfter holds the end-event time and timeBefore the start-event time, both epoch
            // milliseconds, so this is the duration between the two events.
            long timeDelta = this.timeAfter.element - this.timeBefore.element;

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("freed", sizeInMb);
            jsonObject.put("size", heapDeltaMb);
            jsonObject.put("time", timeDelta);
            jsonObject.put("index", this.gcIndex.element);
            EventLogger9.logEvent("memory_relief_clear", null, jsonObject, null);
            ObjectRef<Runnable> ref = this.watcherRef;
            Runnable watcher = ref.element;
            if (watcher != null) {
                // Unregisters this watcher and clears the shared cell, so the listener's next
                // start or failure finds no old watcher to remove.
                WeakRefMonitor.removeGcWatcher(watcher);
                this.watcherRef.element = null;
            }
        } catch (Throwable throwable) {
            // Any failure, checked or not, is rethrown unchanged so that run can pass it to
            // ExceptionFilter.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unwrapped; the RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
