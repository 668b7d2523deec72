/*
 * Abstract adapter base that holds the recommendation item list; the list is kept by reference, so
 * items added through this field by other code are what the adapter shows.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseRecommendAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public final ArrayList<RecommendItem2> items;

    public BaseRecommendAdapter(ArrayList<RecommendItem2> items) {
        this.items = items;
    }
}
