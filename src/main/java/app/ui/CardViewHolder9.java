/*
 * RecyclerView holder for a CardContainerView, which it keeps in container typed as a plain View.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder9 extends RecyclerView.ViewHolder {
    public final View container;

    public CardViewHolder9(CardContainerView view) {
        super(view);
        this.container = view;
    }
}
