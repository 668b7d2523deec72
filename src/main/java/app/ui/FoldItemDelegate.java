/*
 * An adapter delegate for footer rows that creates a FoldItemViewHolder from its layout and
 * ignores payloads when binding.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class FoldItemDelegate extends EoyBaseAdapter {
    @Override
    public final void bindWithPayloads(RecyclerView.ViewHolder viewHolder, Object obj, List list) {
        // Payloads are dropped, so even a partial update falls back to a full bindItem on the
        // holder.
        bindItem(viewHolder, obj);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new FoldItemViewHolder(ViewUtils5.inflate(layoutInflater, R.layout.hb9, viewGroup, false));
    }
}
