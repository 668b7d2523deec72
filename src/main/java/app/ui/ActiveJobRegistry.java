/*
 * Keeps a process-wide, insertion-ordered map of jobs keyed by string, plus a coroutine scope
 * built on the IO dispatcher. cancelAll stops every job that is still active and then empties the
 * map.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ActiveJobRegistry {
    public static String tag;
    public static final ActiveJobRegistry instance;
    public static final Map<String, Job2> jobs;
    public static final ScopeHolder scope;

    static {
        ActiveJobRegistry registry = new ActiveJobRegistry();
        instance = registry;
        jobs = new LinkedHashMap();
        // Reads the dispatcher holder before the scope is created.
        TaskDispatcher dispatcher = DispatcherRegistry.primary;
        scope = CoroutineScopeFactory.createScope(IoDispatcher.INSTANCE);
    }

    /**
     * Cancels in insertion order and skips finished jobs, then clears the map so later lookups
     * start empty.
     */
    public static void cancelAll() {
        Iterator iterator = ((LinkedHashMap)jobs).values().iterator();
        while (iterator.hasNext()) {
            Job2 job = (Job2)iterator.next();
            if (job.isActive()) {
                job.cancel(null);
            }
        }
        jobs.clear();
    }
}
