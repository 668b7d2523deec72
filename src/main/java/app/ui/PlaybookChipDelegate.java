/*
 * Adapter delegate for chip container rows: it gives each row a full-width flow layout and hands
 * it, with the chip listener, to PlaybookChipViewHolder, which fills it with chips.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class PlaybookChipDelegate extends EoyBaseAdapter {
    public final PlaybookChipListener listener;

    public PlaybookChipDelegate(PlaybookChipListener listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        DividerFlowLayout flowLayout = new DividerFlowLayout(parent.getContext(), null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans the list's width and its
        // height fits the chips inside it.
        ViewUtils5.applyMatchWidthParams(flowLayout, new ViewGroup.LayoutParams(-1, -2));
        flowLayout.setFlexDirection(0);
        flowLayout.setFlexWrap(1);
        flowLayout.setJustifyContent(0);
        return new PlaybookChipViewHolder(flowLayout, listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item, List payloads) {
        PlaybookChipViewHolder holder = (PlaybookChipViewHolder) viewHolder;
        PlaybookEditorTagContainerItem data = (PlaybookEditorTagContainerItem) item;
        // A non-empty payload list rebuilds the chips directly; an empty one falls back to the
        // base class's bindDefault.
        if (!payloads.isEmpty()) {
            int pos = holder.getLayoutPosition();
            holder.bindChips(data);
        } else {
            bindDefault(holder, data);
        }
    }
}
