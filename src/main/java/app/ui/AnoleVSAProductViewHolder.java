/*
 * Recycler view holder for one product card that finds its card, cover image and description views
 * when it is built; ProductCardAdapter writes position on each bind.
 */
package app.ui;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class AnoleVSAProductViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_POSITION = 0;
    public int position;
    /**
     * Field initialisers run after super(view) has set itemView, so these lookups search the
     * inflated card layout.
     */
    public final CardView cardView = (CardView) this.itemView.findViewById(R.id.d5p);
    public final CoverImageView imageView = (CoverImageView) this.itemView.findViewById(R.id.r9r);
    public final TuxTextView descriptionView = (TuxTextView) this.itemView.findViewById(R.id.ra0);

    public AnoleVSAProductViewHolder(View view) {
        super(view);
    }
}
