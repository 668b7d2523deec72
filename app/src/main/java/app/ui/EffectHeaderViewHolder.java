/*
 * Holds the header row of an effect list, inflating its own item layout and caching the title text
 * and divider views for binding.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class EffectHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup container;
    public final TextView titleView;
    public final View dividerView;

    public EffectHeaderViewHolder(ViewGroup container) {
        // Inflates with attach set to false, so the parent only supplies layout params and
        // RecyclerView does the attaching.
        super(ViewUtils5.inflate(ViewUtils5.getLayoutInflater(container.getContext()), R.layout.gv9, container, false));
        this.container = container;
        this.titleView = this.itemView.findViewById(R.id.zis);
        this.dividerView = this.itemView.findViewById(R.id.bnq);
    }
}
