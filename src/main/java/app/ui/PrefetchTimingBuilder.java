/*
 * Fills an HTML prefetch report when invoked with an EventBuilder12. It sets the prefetch type, a
 * done or failed status, the URL, whether a redirect was recorded, and the milliseconds elapsed
 * since startMillis. It returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefetchTimingBuilder extends LambdaBase implements Function1 {
    public final boolean isDone;

    public final String url;

    public final ValueBox<String> redirect;

    public final long startMillis;

    @Override
    public final Object invoke(Object arg) {
        EventBuilder12 builder = (EventBuilder12) arg;
        builder.withParam(PrefetchParamKeys.prefetchTypeParam, "prefetchHTML");
        String value;
        // A true isDone gives prefetch_done; otherwise the prefetch finished but failed.
        value = this.isDone ? "prefetch_done" : "prefetch_done_but_fail";
        builder.withParam(PrefetchParamKeys.statusParam, value);
        builder.withParam(PrefetchParamKeys.urlParam, this.url);
        // Only a non-null redirect value marks the URL type as redirect. The box is read at invoke
        // time, so a value set after construction still counts.
        value = this.redirect.element != null ? "redirect" : "normal";
        builder.withParam(PrefetchParamKeys.urlTypeParam, value);
        long start = this.startMillis;
        // Duration is taken when invoke runs: started at 1000 and invoked at 1250 gives 250.
        builder.withParam(PrefetchParamKeys.durationParam, System.currentTimeMillis() - start);
        return Unit.INSTANCE;
    }

    public PrefetchTimingBuilder(boolean isDone, String url, ValueBox<String> redirect, long startMillis) {
        // Arity 1 matches the single argument that Function1 takes.
        super(1);
        this.isDone = isDone;
        this.url = url;
        this.redirect = redirect;
        this.startMillis = startMillis;
    }
}
