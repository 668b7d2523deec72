/*
 * No-argument Kotlin function that shares a ValueBox with other callbacks. Calling it sets the
 * box's element to null, so later readers of the box find no callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Clears the held callback
public final class ClearHolderAction extends LambdaBase implements Function0 {
    public final ValueBox<Function1<PayResult, Unit>> holder;
    public ClearHolderAction(ValueBox<Function1<PayResult, Unit>> h) { super(0); this.holder = h; }

    @Override
    public final Object invoke() {
        holder.element = null;
        // Returns Unit because it is called as a Kotlin Function0.
        return Unit.INSTANCE;
    }
}
