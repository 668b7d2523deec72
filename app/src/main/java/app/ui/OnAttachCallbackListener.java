/*
 * A one-shot attach listener that ignores detach events and, on the first attach, unregisters from
 * the stored view and passes the event's view to the callback.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnAttachCallbackListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final Function1<View, Unit> callback;

    public OnAttachCallbackListener(View view, Function1<? super View, Unit> callback) {
        this.view = view;
        this.callback = (Function1<View, Unit>) callback;
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Unregistering before the callback runs means that a re-attach caused by the callback
        // cannot fire this listener again.
        this.view.removeOnAttachStateChangeListener(this);
        this.callback.invoke(v);
    }
}
