/*
 * No-argument Kotlin function that empties a ValueBox shared with other callbacks. Once it runs,
 * readers of the box see null until a new callback is stored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Clears the held callback
public final class ResetCallbackAction extends LambdaBase implements Function0 {
    public final ValueBox<Function1<PayResult, Unit>> holder;
    public ResetCallbackAction(ValueBox<Function1<PayResult, Unit>> h) { super(0); this.holder = h; }

    @Override
    public final Object invoke() {
        holder.element = null;
        // Returns Unit because it is called as a Kotlin Function0.
        return Unit.INSTANCE;
    }
}
