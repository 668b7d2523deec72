/*
 * Caches the row's CellView, looked up once under R.id.sr, so binding code reaches it without
 * searching the view again.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ItemViewHolder11 extends RecyclerView.ViewHolder {
    public final CellView row;

    public ItemViewHolder11(View view) {
        super(view);
        this.row = (CellView) view.findViewById(R.id.sr);
    }
}
