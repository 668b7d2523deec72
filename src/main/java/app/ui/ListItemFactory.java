/*
 * Creates reserved-user rows from layout hce, each wrapped in a ReservedUserViewHolder2 built with
 * this factory's handler and limit; it keeps no other state, so every row shares the same handler
 * instance and limit value.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ListItemFactory extends EoyBaseAdapter {
    public final ReservedUserHandler handler;

    public final int limit;

    public ListItemFactory(final ReservedUserHandler handler, final int limit) {
        this.handler = handler;
        this.limit = limit;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = ViewUtils5.inflate(inflater, R.layout.hce, parent, false);
        return new ReservedUserViewHolder2(itemView, this.handler, this.limit);
    }
}
