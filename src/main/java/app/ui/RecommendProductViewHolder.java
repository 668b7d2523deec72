/*
 * View holder that creates a regular recommend card from the parent's context and keeps its
 * TextStyle2.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import recommendstyle.TextStyle2;

public final class RecommendProductViewHolder extends RecyclerView.ViewHolder {
    public final TextStyle2 style;

    public RecommendProductViewHolder(ViewGroup parent, TextStyle2 style) {
        super(new RecommendProductCard(parent.getContext()));
        this.style = style;
    }
}
