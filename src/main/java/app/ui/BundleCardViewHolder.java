/*
 * Holds a bundle card row and, at construction, attaches a click handler built from the listener,
 * this holder and the code 33.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ecommerce.clicks.ClickHandler2;

public final class BundleCardViewHolder extends RecyclerView.ViewHolder {

    public BundleCardViewHolder(View itemView, BundleItemListener listener) {
        super(itemView);
        ViewUtils2.setOnClick(new ClickHandler2(listener, this, 33), this.itemView);
    }
}
