/*
 * Android long-click listener that passes the clicked view and an index fixed at construction to a
 * Kotlin two-argument function, and returns that function's Boolean as whether the click was
 * consumed.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class IndexedLongClickListener implements View.OnLongClickListener {
    public final Function2<View, Integer, Boolean> action;
    public final int index;

    @Override
    public final boolean onLongClick(View view) {
        return action.invoke(view, Integer.valueOf(index)).booleanValue();
    }

    public IndexedLongClickListener(int index, Function2 action) {
        this.action = action;
        this.index = index;
    }
}
