/*
 * Adapter delegate for tag group rows: it creates a full-width flow layout for each row and hands
 * it, with the item listener, to PlaybookTagGroupViewHolder, which fills it from a TagGroupItem.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class PlaybookTagGroupAdapterDelegate extends EoyBaseAdapter {
    public final PlaybookItemListener listener;

    public PlaybookTagGroupAdapterDelegate(PlaybookItemListener listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        DividerFlowLayout flowLayout = new DividerFlowLayout(parent.getContext(), null);
        // -1 width is MATCH_PARENT and -2 height is WRAP_CONTENT, so the row spans the list and
        // grows to fit the tags it holds.
        ViewUtils5.applyMatchWidthParams(flowLayout, new ViewGroup.LayoutParams(-1, -2));
        flowLayout.setFlexDirection(0);
        flowLayout.setFlexWrap(1);
        flowLayout.setJustifyContent(0);
        return new PlaybookTagGroupViewHolder(flowLayout, listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item, List payloads) {
        PlaybookTagGroupViewHolder holder = (PlaybookTagGroupViewHolder) viewHolder;
        TagGroupItem data = (TagGroupItem) item;
        // A non-empty payload list rebuilds the tags immediately; an empty one falls back to the
        // base class's bindDefault.
        if (!payloads.isEmpty()) {
            int pos = holder.getLayoutPosition();
            holder.bindTags(data);
        } else {
            bindDefault(holder, data);
        }
    }
}
