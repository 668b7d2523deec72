/*
 * Holds an item view and binds no fields to it. VIEW_TYPE gives its view-type constant, zero.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SugEmptyHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public SugEmptyHolder(View view) {
        super(view);
    }
}
