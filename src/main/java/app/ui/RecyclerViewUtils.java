/*
 * Reports whether a holder's item covers more than one span. The result is true only for
 * GridLayoutParams with spanSize above 1; any other params, including null, give false.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewUtils {

    public static final boolean isFullSpan(RecyclerView.ViewHolder viewHolder) {

        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        GridLayoutParams gridParams;
        if (layoutParams instanceof GridLayoutParams) {
            gridParams = (GridLayoutParams) layoutParams;
        } else {
            gridParams = null;
        }

        return gridParams != null && gridParams.spanSize > 1;
    }
}
