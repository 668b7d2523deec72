/*
 * Click handler bound to one adapter row: on click it looks up its position in the adapter's items
 * and passes that row's code and label to the adapter's SelectionListener. The position is fixed
 * when the listener is created during binding, while the items list is read at click time.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final ResultListAdapter adapter;
    public final int adapterPosition;

    @Override
    public final void onClick(View view) {
        SelectionListener selectionListener = this.adapter.listener;
        List<RowViewModel> list = this.adapter.items;
        int adapterPosition = this.adapterPosition;
        String code = ((RowViewModel) ListProtector.get(list, adapterPosition)).code;
        List<RowViewModel> list2 = this.adapter.items;
        selectionListener.onItemSelected(code, ((RowViewModel) ListProtector.get(list2, adapterPosition)).label);
    }

    public ItemClickListener(ResultListAdapter adapter, int adapterPosition) {
        this.adapter = adapter;
        this.adapterPosition = adapterPosition;
    }
}
