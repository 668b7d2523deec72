/*
 * Holds an item view and its RecyclerView, found by id and cast once when constructed, so users
 * read the field instead of searching again.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PgcCommentListHolder {

    public final View view;
    public final RecyclerView recyclerView;

    public PgcCommentListHolder(View view) {
        this.view = view;
        this.recyclerView = (RecyclerView) view.findViewById(R.id.hen);
    }
}
