/*
 * RecyclerView holder that keeps only its item view and binds no child views.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CutoutEmptyViewHolder extends RecyclerView.ViewHolder {
    public CutoutEmptyViewHolder(View view) {
        super(view);
    }
}
