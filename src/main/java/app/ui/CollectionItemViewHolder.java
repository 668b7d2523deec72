/*
 * Holds the views of one collection card in a list. The constructor inflates the card layout
 * against the parent without attaching it and keeps the assem that owns the list. It resolves the
 * card, title, cover image, overlay, check view and icon once, so binding code can reach them
 * without repeated lookups.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListMainUIAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class CollectionItemViewHolder extends RecyclerView.ViewHolder {
    public final CollectionListMainUIAssem assem;
    public final CardView cardView;
    public final TextView titleView;
    public final SmartImageView coverView;
    public final View itemOverlay;
    public final View checkView;
    public final TuxIconView iconView;
    public CollectionItemViewHolder(CollectionListMainUIAssem assem, ViewGroup parent) {
        super(ViewUtils.inflate(ViewUtils.from(parent.getContext()), R.layout.c8a, parent, false));
        this.assem = assem;
        // Each lookup runs a single time per holder. An id missing from the layout yields null,
        // which the cast keeps.
        this.cardView = (CardView)this.itemView.findViewById(R.id.d5p);
        this.titleView = (TextView)this.itemView.findViewById(R.id.oes);
        this.coverView = (SmartImageView)this.itemView.findViewById(R.id.cover);
        this.itemOverlay = this.itemView.findViewById(R.id.goi);
        this.checkView = this.itemView.findViewById(R.id.jnh);
        this.iconView = (TuxIconView)this.itemView.findViewById(R.id.du3);
    }
}
