/*
 * Keeps a registry of adaptive tasks keyed by their type, plus lists for collectors and task
 * callbacks. registerTask obtains the task from a supplier and stores it unless that type is
 * already taken.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class AutoAdaptiveCenter {
    public final CopyOnWriteArrayList<AutoAdaptiveCollector> collectors;
    public final Map<Integer, AutoAdaptiveTask<Object, Object>> tasksByType;
    public final List<AutoAdaptiveTaskCallback> taskCallbacks;

    public AutoAdaptiveCenter() {
        // Insertion order is kept, so iteration follows registration order.
        this.tasksByType = new LinkedHashMap<>();
        this.collectors = new CopyOnWriteArrayList<>();
        this.taskCallbacks = new ArrayList<>();
    }

    public final void registerTask(Function0<? extends AutoAdaptiveTask<Object, Object>> getter) {
        AutoAdaptiveTask<Object, Object> t = getter.invoke();
        // A null task from the getter is dropped without a log.
        if (t != null) {
            // The first task registered for a type wins; a later duplicate is only logged, and
            // getType is read a second time for the key.
            if (this.tasksByType.containsKey(t.getType())) {
                Logger20.warn("AutoAdaptiveCenter", "Register task failed, register same type task is not allowed.");
            } else {
                this.tasksByType.put(t.getType(), t);
            }
        }
    }
}
