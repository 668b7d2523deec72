/*
 * Turns a Kotlin function into a click listener. The clicked view is passed to the function unless
 * FlowerEffectUtil.isFastClick returns true for that view, in which case the click is dropped.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DebouncedFunctionClickListener implements View.OnClickListener {
    public final Function1<View, Unit> action;

    public DebouncedFunctionClickListener(Function1<? super View, Unit> function1) {
        this.action = (Function1<View, Unit>) function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (FlowerEffectUtil.isFastClick(view)) {
            return;
        }
        this.action.invoke(view);
    }
}
