/*
 * RecyclerView adapter that shows ActionItem11 entries in LiveIconViewHolder rows, keyed by
 * containerId, and hands every holder the shared action listener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class GuestItemAdapter extends EoyBaseAdapter {
    public final ItemActionListener5 $actionListener;

    public GuestItemAdapter(ItemActionListener5 itemActionListener5) {
        this.$actionListener = itemActionListener5;
    }

    @Override
    public final long getItemId(Object obj) {
        // Items with equal containerId get the same id.
        return ((ActionItem11) obj).containerId;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj, List list) {
        LiveIconViewHolder liveIconViewHolder = (LiveIconViewHolder) viewHolder;
        ActionItem11 actionItem11 = (ActionItem11) obj;
        // A first payload that is itself an ActionItem11 replaces the bound item; any other
        // payload, or none, falls back to obj. Example: payloads [newItem] binds newItem, payloads
        // [] binds obj.
        Object orNull = ListUtils17.getOrNull(0, list);
        if (!(orNull instanceof ActionItem11)) {
            orNull = null;
        }
        ActionItem11 actionItem112 = (ActionItem11) orNull;
        if (actionItem112 != null) {
            actionItem11 = actionItem112;
        }
        liveIconViewHolder.bindItem(actionItem11);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new LiveIconViewHolder(this.$actionListener, ViewUtils5.inflate(layoutInflater, R.layout.gd9, viewGroup, false));
    }
}
