/*
 * Handles the case where filter words are cleared. The registered callback, if any, receives an
 * empty list and a count of 0, and the cached keywords are reset to null. Trace begin and end
 * markers bracket this work.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class FilterWordsClearedConsumer<T> implements Consumer2 {
    public static final FilterWordsClearedConsumer INSTANCE = new FilterWordsClearedConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ChooseReasonAPI@c47a.queryFilterWords$disable$2");
        Function2 function2 = ChooseReasonCallbacks.onFilterWords;
        if (function2 != null) {
            function2.invoke(new ArrayList(), 0);
        }
        ChooseReasonCallbacks.cachedKeywords = null;
        TraceLogger.end("ChooseReasonAPI@c47a.queryFilterWords$disable$2");
    }
}
