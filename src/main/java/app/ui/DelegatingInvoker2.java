/*
 * Wraps a booking page opener as a zero-argument function that runs it and returns Unit,
 * discarding the opener's own result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingInvoker2 extends Lambda implements Function0 {
    public final Function0<Unit> $action;

    public DelegatingInvoker2(BookingPageOpener bookingPageOpener) {
        super(0);
        this.$action = bookingPageOpener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
