/*
 * Inflates layout hch for each new row and wraps it in an ImageItemViewHolder2; the factory takes
 * no arguments and keeps no state.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class DefaultItemFactory extends EoyBaseAdapter {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = ViewUtils5.inflate(inflater, R.layout.hch, parent, false);
        return new ImageItemViewHolder2(itemView);
    }
}
