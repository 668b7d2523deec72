/*
 * Defines a click listener that runs a booking dismiss action on each click.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FunctionClickListener2 implements View.OnClickListener {
    public final Function0<Unit> action;

    public FunctionClickListener2(BookingDismissAction bookingDismissAction) {
        this.action = bookingDismissAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0<Unit> function = this.action;
        // A null action makes the click do nothing.
        if (function != null) {
            function.invoke();
        }
    }
}
