/*
 * RecyclerView view holder that just passes its item view to the superclass.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderHolderF extends RecyclerView.ViewHolder {
    public PlaceholderHolderF(View v) {
        super(v);
    }
}
