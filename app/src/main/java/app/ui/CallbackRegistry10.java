/*
 * Before initialized is set, runOrQueue adds tasks to an insertion-ordered set without running
 * them. Afterwards it runs each task at once, at most one time per hash code.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Queues init callbacks until initialization is complete. */
public final class CallbackRegistry10 {
    public static boolean initialized;
    public static final Set<Function0<Unit>> pendingCallbacks = new LinkedHashSet();
    /**
     * Hash codes of tasks already run, so a later task with an equal hash code is skipped.
     */
    public static final Set<Integer> executedHashes = new LinkedHashSet();

    public static void runOrQueue(Function0<Unit> task) {
        if (initialized) {
            int hash = task.hashCode();
            if (!executedHashes.contains(hash)) {
                executedHashes.add(hash);
                task.invoke();
            }
        } else {
            // The queue uses LinkedHashSet, so adding the same task twice stores it once.
            pendingCallbacks.add(task);
        }

    }
}
