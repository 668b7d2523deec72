/*
 * Handles a check toggle on one row: it stores the new state in the row's SelectionItem, then
 * calls the adapter's onItemChecked, if set, with the row's bind-time position.
 */
package app.ui;

import android.widget.CompoundButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckedChangeListener8 implements CompoundButton.OnCheckedChangeListener {

    public final int position;

    public final SelectionItem item;

    public final CheckableItemAdapter adapter;

    public CheckedChangeListener8(SelectionItem selectionItem, CheckableItemAdapter checkableItemAdapter, int i) {
        this.item = selectionItem;
        this.adapter = checkableItemAdapter;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The item is updated first, so the callback already sees the new checked value.
        this.item.checked = z;
        Function2<Integer, SelectionItem, Unit> function2 = this.adapter.onItemChecked;
        if (function2 != null) {
            function2.invoke(Integer.valueOf(this.position), this.item);
        }
    }
}
