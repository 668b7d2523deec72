/*
 * Minimal RecyclerView view holder that wraps the given item view and adds no state or behavior of
 * its own.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder10 extends RecyclerView.ViewHolder {

    public BaseViewHolder10(View itemView) {
        super(itemView);
    }
}
