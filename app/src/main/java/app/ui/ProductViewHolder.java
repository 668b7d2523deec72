/*
 * Keeps one product item's root view so the adapter can find its child views while binding.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public ProductViewHolder(View view) {
        super(view);
        this.rootView = view;
    }
}
