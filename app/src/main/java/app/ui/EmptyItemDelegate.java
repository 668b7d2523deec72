/*
 * Supplies a list row that inflates one fixed layout into a bare holder and binds no data to it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class EmptyItemDelegate extends BaseAdapter {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new EmptyViewHolder6(ViewUtils5.inflate(inflater, R.layout.h66, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object data) {
    }
}
