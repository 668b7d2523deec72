/*
 * A runnable that measures one navigation. It reads the current heap use and walks the tracker's
 * map of weakly held page hosts, counting them by host type and lifecycle state and pruning
 * entries whose host is gone. It then removes the destination page type from tracker.resumedPages
 * and reports a NavigationEventBuilder holding all of this to AssemMonitor. run wraps the work in
 * trace markers and an exception filter.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class NavigationStatsTask implements Runnable {
    public final PageNavigationTracker tracker;
    public final PageInfo9 fromPage;
    public final PageInfo9 toPage;
    public final NavigationInfo pageInfo;
    public final long startTime;
    public final long endTime;

    public NavigationStatsTask(PageNavigationTracker tracker, PageInfo9 fromPage, PageInfo9 toPage, NavigationInfo pageInfo, long startTime, long endTime) {
        this.tracker = tracker;
        this.fromPage = fromPage;
        this.toPage = toPage;
        this.pageInfo = pageInfo;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final void collectStats() {
        Runtime runtime;
        long totalMemory;
        long freeMemory;
        Iterator<Map.Entry<String, WeakReference<ScenePageHost>>> iterator;

        PageNavigationTracker tracker = this.tracker;
        PageInfo9 fromPage = this.fromPage;
        PageInfo9 toPage = this.toPage;
        NavigationInfo pageInfo = this.pageInfo;
        long startTime = this.startTime;
        long endTime = this.endTime;

        runtime = Runtime.getRuntime();
        totalMemory = runtime.totalMemory();
        freeMemory = runtime.freeMemory();
        // Used heap is total minus free bytes, truncated to whole MiB. For example, 300 MiB total
        // and 120.5 MiB free gives 179 after the two integer divisions.
        long memoryMb = ((totalMemory - freeMemory) / 1024) / 1024;

        // The map is mutated only through this iterator while iterating. Removing entries with
        // iterator.remove avoids the ConcurrentModificationException that a direct map removal
        // inside the loop would raise for standard maps.
        iterator = tracker.pageHosts.entrySet().iterator();
        int totalPages = 0;
        int activityCount = 0;
        int safFragmentCount = 0;
        int activeCount = 0;
        int visibleCount = 0;
        int backgroundCount = 0;

        while (iterator.hasNext()) {
            ScenePageHost host = iterator.next().getValue().get();
            if (host != null) {
                totalPages = totalPages + 1;
                // A host that is neither ActivityContext2 nor FragmentHost6 is counted in
                // totalPages only.
                if (host instanceof ActivityContext2) {
                    activityCount++;
                } else if (host instanceof FragmentHost6) {
                    safFragmentCount++;
                }

                Lifecycle lifecycle;
                Lifecycle.State state;
                LifecycleOwner owner = host.getLifecycleOwner();
                // A host with no owner, lifecycle or state still counts toward totalPages and its
                // type, but toward none of the state counters.
                if (owner == null || (lifecycle = owner.getLifecycle()) == null || (state = lifecycle.getCurrentState()) == null) {
                    continue;
                }

                // Only RESUMED, STARTED and CREATED are tallied; INITIALIZED and DESTROYED fall to
                // default and are not counted.
                switch (state) {
                    case RESUMED:
                        activeCount++;
                        break;
                    case STARTED:
                        visibleCount++;
                        break;
                    case CREATED:
                        backgroundCount++;
                        break;
                    default:
                        break;
                }
            } else {
                // A cleared weak reference means the host has been collected, so its entry is
                // dropped and later walks skip it.
                iterator.remove();
            }
        }

        NavigationStackInfo stackInfo = new NavigationStackInfo(totalPages, activityCount, safFragmentCount, activeCount, visibleCount, backgroundCount);
        // The removal runs after the walk and before reporting, keyed by the destination page's
        // type.
        tracker.resumedPages.remove(toPage.pageType);

        AssemMonitor.report(PageNavigationPerformanceEventType.INSTANCE, new NavigationEventBuilder(fromPage, toPage, pageInfo, memoryMb, startTime, endTime, stackInfo));
    }

    @Override
    public final void run() {
        TraceLogger.begin("PageNavigationTracker@775c.onPageResumed$1");
        try {
            collectStats();
        } catch (Throwable th) {
            // Throwables that the filter ignores are swallowed, and the end marker still runs. Any
            // other throwable is rethrown and skips TraceLogger.end.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("PageNavigationTracker@775c.onPageResumed$1");
    }
}
