/*
 * Click listener bound to one adapter position. On each click it reads the adapter's onItemClick
 * at that moment and invokes it with the position; it does nothing when none is set.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction3 extends BaseClickListener {
    public final int position;
    public final HighlightsAdapter owner;

    @Override
    public final void onClick(final View view) {
        final Function1<Integer, Unit> onItemClick;

        if ((onItemClick = this.owner.onItemClick) != null) {
            onItemClick.invoke(position);
        }
    }

    public ItemClickAction3(final HighlightsAdapter owner,
                     final int position) {
        super();
        this.owner = owner;
        this.position = position;
    }
}
