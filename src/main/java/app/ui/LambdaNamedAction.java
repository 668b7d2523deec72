/*
 * Adapts a Kotlin one-argument lambda into a NamedAction. invoke forwards the trace span to the
 * lambda unchanged, and getName returns the constructor's name.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaNamedAction implements NamedAction {
    public final Function1<TrackItem2, Unit> action;
    public final String name;

    public LambdaNamedAction(String name, Function1<? super TrackItem2, Unit> action) {
        this.name = name;
        // The unchecked cast lets a lambda typed on a supertype of TrackItem2 be stored.
        this.action = (Function1<TrackItem2, Unit>) action;
    }

    @Override
    public final void invoke(TraceSpan traceSpan) {
        this.action.invoke(traceSpan);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
