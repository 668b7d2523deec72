/*
 * Adapts a Kotlin one-argument function to TouchClickCallback by calling it with the stored view
 * on each click.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickCallbackAdapter implements TouchClickCallback {
    public final Function1<View, Unit> action;
    public final View view;

    public ClickCallbackAdapter(View view, Function1 action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick() {
        Function1<View, Unit> action = this.action;
        // A null action makes onClick do nothing.
        if (action != null) {
            action.invoke(view);
        }
    }
}
