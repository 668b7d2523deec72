/*
 * Wraps a two-argument callback and both of its arguments into a zero-argument function, so the
 * call can be passed around and run later with nothing to supply.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComponentEventInvoker extends Lambda implements Function0 {
    public final Function2<PagingMarker, Object, Unit> function;
    public final PagingMarker marker;
    public final Object payload;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke passes the same marker and payload that were captured at construction.
        this.function.invoke(this.marker, this.payload);
        return Unit.INSTANCE;
    }

    public ComponentEventInvoker(Function2<PagingMarker, Object, Unit> function, PagingMarker marker, Object payload) {
        // Arity 0 tells the Kotlin runtime that this lambda takes no parameters.
        super(0);
        this.function = function;
        this.marker = marker;
        this.payload = payload;
    }
}
