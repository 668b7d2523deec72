/*
 * Turns an error callback into a Consumer2 for a member fetch, calling it with each received value
 * inside a trace span.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceMemberFetchErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public SubSpaceMemberFetchErrorConsumer(Function1<? super Throwable, Unit> function1) {
        // Narrows the wildcard type for storage; with erasure this cast checks nothing at runtime.
        this.onError = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceMemberVM@ed44.fetchMembers$2");
        Function1 callback = this.onError;
        // The value reaches the callback exactly as emitted, without a Throwable cast.
        callback.invoke(obj);
        TraceLogger.end("SubSpaceMemberVM@ed44.fetchMembers$2");
    }
}
