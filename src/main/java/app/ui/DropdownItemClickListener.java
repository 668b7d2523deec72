/*
 * Handles a click on the holder's list by selecting the position, re-dispatching the click with
 * the adapter's item id when the list has a listener, then dismissing the holder.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final AdapterDialogHolder holder;

    public DropdownItemClickListener(AdapterDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.holder.listView.setSelection(position);
        if (this.holder.listView.getOnItemClickListener() != null) {
            this.holder.listView.performItemClick(view, position, this.holder.adapter.getItemId(position));
        }
        this.holder.dismiss();
    }
}
