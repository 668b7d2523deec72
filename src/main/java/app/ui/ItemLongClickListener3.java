/*
 * Long-click listener bound to one adapter position. It invokes the adapter's current
 * onItemLongClick with that position if one is set, and always returns true so the long click
 * counts as handled.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemLongClickListener3 implements View.OnLongClickListener {
    public final HighlightsAdapter owner;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        Function1<Integer, Unit> function1 = owner.onItemLongClick;
        if (function1 != null) {
            function1.invoke(position);
        }
        return true;
    }

    public ItemLongClickListener3(HighlightsAdapter highlightsAdapter, int i) {
        this.owner = highlightsAdapter;
        this.position = i;
    }
}
