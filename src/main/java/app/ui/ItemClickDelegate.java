/*
 * Click listener that forwards a fixed position to the adapter owner's onItemClick; the position
 * is captured at construction, not read at click time.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

public final class ItemClickDelegate implements View.OnClickListener {
    @NonNull public final SubOnlyVideoCoverAdapter adapter;
    public final int position;

    public ItemClickDelegate(@NonNull SubOnlyVideoCoverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.owner.onItemClick(this.position);
    }
}
