/*
 * Implements View.OnClickListener around a public, mutable delegate field and a fixed callback.
 * The delegate starts as null and can be assigned later.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs the wrapped listener, if any, and then the callback.
public final class ClickListenerWrapper implements View.OnClickListener {
    public View.OnClickListener delegate;
    public final Function1<View, Unit> callback;

    public ClickListenerWrapper() {
        // The no-argument constructor always throws NullPointerException, so instances can only
        // come from the callback constructor.
        throw null;
    }

    public ClickListenerWrapper(ClickCallback3 clickCallback) {
        this.delegate = null;
        this.callback = clickCallback;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener original = this.delegate;
        if (original != null) {
            original.onClick(view);
        }
        callback.invoke(view);
    }
}
