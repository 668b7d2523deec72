/*
 * Handles taps on the secondary icon of a filled grid cell by passing the item at this position,
 * read through ListProtector, along with the position and the whole list to the adapter's
 * callback.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class ItemClickListener12 implements View.OnClickListener {
    public final PrivilegeGridAdapter adapter;
    public final int position;

    public ItemClickListener12(PrivilegeGridAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.text.invoke(ListProtector.get(this.adapter.items, this.position), Integer.valueOf(this.position), this.adapter.items);
    }
}
