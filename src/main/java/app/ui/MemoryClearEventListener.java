/*
 * Reacts to the start and end events of a memory clear. On a start it counts the clear, snapshots
 * wall time, heap usage and the runtime's freed-byte counter into shared ref cells, and registers
 * a MemoryClearReporter as a GC watcher. On an end it sets the enabled flag and stamps the end
 * time. The reporter shares the same cells and uses them after the next collection.
 */
package app.ui;

import com.bytedance.memrelief.gc.WeakRefMonitor;

public final class MemoryClearEventListener implements MemoryEventHandler {
    /**
     * Cells supplied by the caller and handed on to each reporter, so a write through one holder
     * is seen by all of them.
     */
    public final IntRef gcCount;
    public final BooleanRef enabledFlag;
    public final LongRef lastGcTime;
    public final LongRef heapBefore;
    public final LongRef freedBefore;
    public final ObjectRef<Runnable> watcherRef;
    public final LongRef startTime;
    public final LongRef timeBefore;
    public final LongRef heapAfterRef;

    public MemoryClearEventListener(BooleanRef enabledFlag, IntRef gcCount, LongRef lastGcTime, LongRef heapBefore, LongRef freedBefore, LongRef startTime, LongRef timeBefore, LongRef heapAfterRef, ObjectRef<Runnable> watcherRef) {
        this.gcCount = gcCount;
        this.enabledFlag = enabledFlag;
        this.lastGcTime = lastGcTime;
        this.heapBefore = heapBefore;
        this.freedBefore = freedBefore;
        this.watcherRef = watcherRef;
        this.startTime = startTime;
        this.timeBefore = timeBefore;
        this.heapAfterRef = heapAfterRef;
    }

    @Override
    public final void onEventWithFlag(IssueReport report, boolean isStartEvent) {
        // only the first three clears are measured
        if (isStartEvent && this.gcCount.element >= 3) {
            return;
        }
        try {
            if (isStartEvent) {
                ++this.gcCount.element;
                // Disabling the flag makes the reporter ignore any collection that happens before
                // the matching end event.
                this.enabledFlag.element = false;
                this.lastGcTime.element = System.currentTimeMillis();
                long memoryUsage = CrashGuard.currentMemoryUsage();
                this.heapBefore.element = memoryUsage;
                // Passing null skips the map lookup, so the value comes from Debug.getRuntimeStat,
                // or is -1 if that throws.
                long freedBytes = RuntimeStatReader.readMemStat("art.gc.bytes-freed", null);
                this.freedBefore.element = freedBytes;
                // A watcher left from an earlier start is unregistered first, so only the newest
                // snapshot gets reported.
                Runnable existingWatcher = this.watcherRef.element;
                if (existingWatcher != null) {
                    WeakRefMonitor.removeGcWatcher(existingWatcher);
                }
                ObjectRef<Runnable> ref = this.watcherRef;
                BooleanRef enabledFlagRef = this.enabledFlag;
                LongRef gcCountRef = this.timeBefore;
                LongRef heapBeforeRef = this.heapAfterRef;
                LongRef freedBeforeRef = this.freedBefore;
                LongRef timeBeforeRef = this.heapBefore;
                LongRef startTimeRef = this.startTime;
                LongRef heapAfterRefRef = this.lastGcTime;
                IntRef gcCountRefRef = this.gcCount;
                // The reporter takes the cells in a different order: this.timeBefore becomes its
                // bytesFreedAfter, this.heapAfterRef its heapBefore, this.heapBefore its
                // heapAfter, this.startTime its timeAfter, and this.lastGcTime its timeBefore.
                MemoryClearReporter watcher = new MemoryClearReporter(enabledFlagRef, gcCountRefRef, gcCountRef, heapBeforeRef, freedBeforeRef, timeBeforeRef, startTimeRef, heapAfterRefRef, ref);
                ref.element = watcher;
                Runnable newWatcher = this.watcherRef.element;
                WeakRefMonitor.addGcWatcher(newWatcher);
            } else {
                // Re-enables reporting, so the watcher registered at start reports on the first
                // collection after this point.
                this.enabledFlag.element = true;
                long currentTime = System.currentTimeMillis();
                this.startTime.element = currentTime;
            }
        } catch (Throwable throwable) {
            // If any step throws, whatever watcher the cell currently holds is unregistered.
            Runnable watcher = this.watcherRef.element;
            if (watcher != null) {
                WeakRefMonitor.removeGcWatcher(watcher);
            }
        }
    }
}
