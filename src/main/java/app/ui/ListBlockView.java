/*
 * Horizontal list block for poster items. Its adapter is made in the constructor, and bind casts
 * the card to SkylightCardWithItems and passes its items to that adapter for a diffed update.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Block listing poster items in a horizontal list.
 */
public final class ListBlockView extends BaseRecyclerBlockView {

    public final ItemListAdapter adapter;

    public ListBlockView(Context ctx) {
        super(ctx, null);

        getRecyclerView().setAdapter(adapter = new ItemListAdapter(ctx, this));
    }

    @Override
    public void bind(CardItem5 item) {
        // Any other card type throws a ClassCastException here.
        SkylightCardWithItems info = (SkylightCardWithItems) item;
        DiffListAdapter adapter = this.adapter;
        if (adapter != null) {
            // Only the list is updated; the header texts were set once during construction.
            adapter.setData(info.items);
        }
    }

    @Override
    public String getMainTitle() {
        return getContext().getString(R.string.kgq);
    }

    @Override
    public String getSubTitle() {
        return getContext().getString(R.string.kgt);
    }
}
