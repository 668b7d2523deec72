/*
 * Wraps a member-fetch error callback as a Consumer2, invoking it with each received throwable
 * between trace begin and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceMemberFetchConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public SubSpaceMemberFetchConsumer(Function1<? super Throwable, Unit> function1) {
        // Generic cast only; erasure means no runtime check occurs at construction.
        this.onError = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("SubSpaceMemberVM@2f4c.fetchMembers$2");
        Function1 function1 = this.onError;
        // Forwarded uncast; if the callback throws, the trace end below is not reached.
        function1.invoke(throwable);
        TraceLogger.end("SubSpaceMemberVM@2f4c.fetchMembers$2");
    }
}
