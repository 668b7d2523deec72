/*
 * Holds a playbook row's view, keeps the given adapter, and looks up the row's two layouts and its
 * title view once at construction.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookViewHolder extends RecyclerView.ViewHolder {

    public final ConstraintLayout container;
    public final ConstraintLayout contentLayout;
    public final TitleTextView titleView;
    public final View rootView;
    public final GiftOnlySelectAdapter adapter;

    public PlaybookViewHolder(GiftOnlySelectAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // findViewById returns null when the view tree has no such id, and the field then stays
        // null.
        this.container = (ConstraintLayout) view.findViewById(R.id.dkd);
        this.contentLayout = (ConstraintLayout) view.findViewById(R.id.ij4);
        this.titleView = (TitleTextView) view.findViewById(R.id.yw3);
        this.rootView = view;
    }
}
