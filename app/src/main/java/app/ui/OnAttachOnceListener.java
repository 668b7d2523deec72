/*
 * A one-shot attach listener that ignores detach events and, on the first attach, unregisters from
 * the stored view and calls the callback with that stored view.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnAttachOnceListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final Function1<View, Unit> callback;

    public OnAttachOnceListener(View view, Function1<? super View, Unit> callback) {
        this.view = view;
        this.callback = (Function1<View, Unit>) callback;
    }

    @Override
    public final void onViewDetachedFromWindow(View view2) {
    }

    @Override
    public final void onViewAttachedToWindow(View view2) {
        this.view.removeOnAttachStateChangeListener(this);
        // The callback gets the stored view, not the event's argument, so it sees the view this
        // listener was built for.
        this.callback.invoke(this.view);
    }
}
