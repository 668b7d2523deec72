/*
 * RecyclerView holder that keeps its item view as rootView and an int-keyed sparse array, empty at
 * construction, for caching child views.
 */
package app.ui;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SearchViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final SparseArray<View> views = new SparseArray<>();

    public SearchViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }
}
