/*
 * RecyclerView adapter that binds ActionItem11 entries to LiveGridItemViewHolder cells inflated
 * from its own layout, giving each the shared action listener; apart from holder type and layout,
 * it matches GuestItemAdapter.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class GuestPlaceholderAdapter extends EoyBaseAdapter {
    public final ItemActionListener5 $actionListener;

    public GuestPlaceholderAdapter(ItemActionListener5 itemActionListener5) {
        this.$actionListener = itemActionListener5;
    }

    @Override
    public final long getItemId(Object obj) {
        // The item's containerId serves as its id.
        return ((ActionItem11) obj).containerId;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj, List list) {
        LiveGridItemViewHolder liveGridItemViewHolder = (LiveGridItemViewHolder) viewHolder;
        ActionItem11 actionItem11 = (ActionItem11) obj;
        // An ActionItem11 in the first payload slot wins over obj, so a payload-only update binds
        // the newer item; an empty list or another payload type binds obj.
        Object orNull = ListUtils17.getOrNull(0, list);
        if (!(orNull instanceof ActionItem11)) {
            orNull = null;
        }
        ActionItem11 actionItem112 = (ActionItem11) orNull;
        if (actionItem112 != null) {
            actionItem11 = actionItem112;
        }
        liveGridItemViewHolder.bindItem(actionItem11);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new LiveGridItemViewHolder(this.$actionListener, ViewUtils5.inflate(layoutInflater, R.layout.gd_, viewGroup, false));
    }
}
