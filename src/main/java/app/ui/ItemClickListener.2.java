/*
 * Click listener bound to one adapter position that passes the item at that position, together
 * with the position itself, to the adapter's onStickerClick callback.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class ItemClickListener implements View.OnClickListener {
    public final StickerSearchAdapter adapter;
    public final int position;

    public ItemClickListener(StickerSearchAdapter stickerSearchAdapter, int i) {
        this.adapter = stickerSearchAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        StickerSearchAdapter stickerSearchAdapter = this.adapter;
        // The item is read from the adapter's list at click time, so it reflects the list as it is
        // then, not as it was when the listener was created.
        stickerSearchAdapter.onStickerClick.invoke(ListProtector.get(stickerSearchAdapter.items, this.position), Integer.valueOf(this.position));
    }
}
