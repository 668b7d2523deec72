/*
 * Static helpers that turn render and error milestones into named analytics events. Each reportX
 * method builds event-specific pairs keyed by template_id plus a duration, code or msg. It then
 * calls report, which merges those pairs over a caller-supplied common map and hands the result to
 * the sink from EventReporterHolder. A single executor, created when the class loads, takes the
 * Function0 work submitted through runAsync.
 */
package app.ui;

import runnables.FunctionRunnable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class NimbleReporter {
    public static final ExecutorService executor;

    static {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        ExecutorService executorService = ViewUtils5.createExecutor();
        executor = executorService;
    }

    /**
     * Bit flags in i: 2 replaces str2 with "other_error". The common params are always an empty
     * map and the default reporter is always used; bits 8 and 16 are accepted but change nothing.
     * For example, 26 sets all three.
     */
    public static void reportError(String str, String str2, String str3, int i) {
        EventReporter34 eventReporter = null;
        if ((i & 2) != 0) {
            str2 = "other_error";
        }
        Map<String, ? extends Object> params = MapUtilsKt.emptyMap();
        eventReporter = EventReporterHolder.getInstance();
        EventReporter34 eventReporter2 = eventReporter;

        NimbleReporter.report(
                "nimble_error"
                , MapUtilsKt.mapOfPairs(
                        new Pair("template_id", str)
                        , new Pair("code", str2)
                        , new Pair("msg", str3)
                )
                , params
                , eventReporter2
        );
    }

    public static void reportRenderEnd(long j, String str, Map<String, ? extends Object> map) {
        EventReporter34 eventReporter = EventReporterHolder.getInstance();
        Pair pair = new Pair("template_id", str);
        // Duration is sent as a decimal string, so 125 ms becomes "125".
        String string2 = String.valueOf(j);
        Pair pair2 = new Pair("duration", string2);
        Map mapOfPairs = MapUtilsKt.mapOfPairs(new Pair[]{pair, pair2});

        NimbleReporter.report(
                "tako_data_render_end"
                , mapOfPairs
                , map
                , eventReporter
        );
    }

    public static void reportRenderStart(String str, Map<String, ? extends Object> map) {
        EventReporter34 eventReporter = EventReporterHolder.getInstance();
        Map mapOf = SingletonMapKt.mapOf(new Pair("template_id", str));

        NimbleReporter.report(
                "tako_data_render_start"
                , mapOf
                , map
                , eventReporter
        );
    }

    /**
     * Entries keep their insertion order, with common keys first. A null map makes putAll throw
     * NullPointerException, and a null sink makes the send call throw it.
     */
    public static void report(final String str, final Map<String, ? extends Object> map, final Map<String, ? extends Object> map2, final EventSink5 eventSink5) {
        // event-specific params override the common ones
        HashMap hashMap = new LinkedHashMap();
        hashMap.putAll(map2);
        hashMap.putAll(map);
        eventSink5.send(str, hashMap);
    }

    /**
     * Wraps the function in a FunctionRunnable and queues it on the shared executor. The
     * function's return value is not collected.
     */
    public static void runAsync(Function0 function0) {
        executor.execute(new FunctionRunnable(function0, 0));
    }
}
