/*
 * Horizontal list block whose adapter is created in the constructor. bind casts the card to
 * SkylightCardWithBubbles and passes its items to the adapter, which diffs them against the list
 * it currently holds.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Block listing ranked items in a horizontal list.
 */
public final class CardListBlockView extends BaseRecyclerBlockView {

    public final CardListAdapter adapter;

    public CardListBlockView(Context ctx) {
        super(ctx, null);

        getRecyclerView().setAdapter(adapter = new CardListAdapter(ctx, this));
    }

    @Override
    public void bind(CardItem5 item) {
        // Any other card type throws a ClassCastException here.
        SkylightCardWithBubbles info = (SkylightCardWithBubbles) item;
        DiffListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setData(info.items);
        }
    }

    @Override
    public String getMainTitle() {
        return getContext().getString(R.string.kgy);
    }

    @Override
    public String getSubTitle() {
        // An empty subtitle leaves the header's subtitle view blank.
        return "";
    }
}
