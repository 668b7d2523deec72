/*
 * A LinearLayout that holds an optional Kotlin callback taking a Boolean and offers it through
 * ExposeTarget, so a scanner such as ExposeScanner can call it with whether the view is locally
 * visible.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExposeLayout extends LinearLayout implements ExposeTarget {
    public Function1<? super Boolean, Unit> exposeListener;

    @Override
    public final Function1<Boolean, Unit> getExposeListener() {
        // Narrows the stored wildcard type with an unchecked cast and returns null when no
        // listener has been set.
        return (Function1<Boolean, Unit>) this.exposeListener;
    }

    public final void setExposeListener(Function1<? super Boolean, Unit> function1) {
        this.exposeListener = function1;
    }

    public ExposeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, -1);
    }
}
