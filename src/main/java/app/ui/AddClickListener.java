/*
 * Handles taps on the grid's trailing add slot by calling the adapter's callback with a null item,
 * this slot's position and the whole item list.
 */
package app.ui;

import android.view.View;

public final class AddClickListener implements View.OnClickListener {
    public final PrivilegeGridAdapter adapter;
    public final int position;

    public AddClickListener(PrivilegeGridAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.text.invoke(null, Integer.valueOf(this.position), this.adapter.items);
    }
}
