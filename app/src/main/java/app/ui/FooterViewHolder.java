/*
 * Holder with no extra fields, wrapping the footer row that HashtagListAdapter inflates for view
 * type 1.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View view) {
        super(view);
    }
}
