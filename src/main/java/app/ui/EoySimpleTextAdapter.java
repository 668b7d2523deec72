/*
 * Adapter that inflates layout gq6 into a LinkMicItemViewHolder and binds an UpgradeTitleItem by
 * setting its title as the text of the holder's lazily obtained view.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class EoySimpleTextAdapter extends BaseAdapter {
    public EoySimpleTextAdapter() {
        super();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object item) {
        // Both casts assume the adapter is registered only for UpgradeTitleItem rows; any other
        // holder or item throws ClassCastException.
        LinkMicItemViewHolder holder = (LinkMicItemViewHolder)viewHolder;
        UpgradeTitleItem titleItem = (UpgradeTitleItem)item;
        holder.lazyView.getValue().setText(titleItem.title);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
        return new LinkMicItemViewHolder(ViewUtils5.inflate(inflater, R.layout.gq6, parent, false));
    }
}
