/*
 * ViewHolder whose item view is a new TagLabelGroupView built from the given context.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder8 extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder8(Context context) {
        super(new TagLabelGroupView(context));
    }
}
