/*
 * View holder that builds a new compact card from the parent's context and keeps the CardStyle
 * beside it.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import compactstyle.CardStyle;

public final class RecommendProductCompactViewHolder extends RecyclerView.ViewHolder {
    public final CardStyle style;

    public RecommendProductCompactViewHolder(ViewGroup parent, CardStyle style) {
        super(new RecommendProductCompactCard(parent.getContext()));
        this.style = style;
    }
}
