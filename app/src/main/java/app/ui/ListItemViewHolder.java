/*
 * RecyclerView view holder that, when built, looks up one child by resource id and keeps it in
 * rootView for binders.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public ListItemViewHolder(View itemView) {
        super(itemView);

        this.rootView = itemView.findViewById(R.id.iap);
    }
}
