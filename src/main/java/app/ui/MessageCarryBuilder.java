/*
 * Creates a fresh CarryCardBuilderState, lets the function configure it, then returns that same
 * object.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageCarryBuilder {
    public static final CarryCardBuilderState build(Function1<? super CarryCardBuilderState, Unit> function) {
        CarryCardBuilderState builder = new CarryCardBuilderState();
        function.invoke(builder);
        return builder;
    }
}
