/*
 * Wraps a Kotlin Function1 as a click listener: the constructor passes 1000 to
 * ThrottledClickListener8, and onThrottledClick hands the clicked view to the stored function.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionClickListener extends ThrottledClickListener8 {

    public final Function1<View, Unit> clickAction;

    public FunctionClickListener(Function1 function1) {
        super(1000L);
        clickAction = function1;
    }

    @Override
    public final void onThrottledClick(View view) {
        clickAction.invoke(view);
    }
}
