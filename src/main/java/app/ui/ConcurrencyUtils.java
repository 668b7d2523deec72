/*
 * Helpers for running tasks on an executor without letting errors escape, and for a get-then-put
 * update on a map.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConcurrencyUtils {
    /**
     * A failure in execute itself, such as a rejection from a shut-down executor, is logged with
     * the tag. Errors thrown by the task are caught inside SafeRunnable2.
     */
    public static final void submitSafely(ExecutorService executorService, String str, Function0<Unit> function0) {
        try {
            executorService.execute(new SafeRunnable2(function0, str));
        } catch (Exception e) {
            ExtKtKt.logError("Starship-Solaria", "safeSubmit>>>tag:" + str + " error:" + e.getMessage(), e);
        }
    }

    // Stores the function's result for a missing key; an existing value is only passed to the function.
    public static final <K, V> void computeIfAbsentOrUpdate(Map<K, V> map, K k, Function1<? super V, ? extends V> function1) {
        V current = map.get(k);
        if (current == null) {
            map.put(k, function1.invoke(null));
            return;
        }
        // The return value is discarded, so an existing entry changes only if the function mutates
        // it in place.
        function1.invoke(current);
    }
}
