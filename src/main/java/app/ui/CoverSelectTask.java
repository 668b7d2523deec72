/*
 * Runnable that syncs a result row's panel with its data. It finds the CoverViewHolder3 at
 * itemPosition and locates the first selected media in that position's AigcResultItemModel. It
 * then asks the row's AIGCResultPanel to select that index, stores the position as the adapter's
 * selectedPosition and notifies the row with payload 1001. run wraps the work in TraceLogger begin
 * and end calls.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;

import java.util.List;

public final class CoverSelectTask implements Runnable {
    public final RecyclerView recyclerView;
    public final int itemPosition;
    public final AigcResultAdapter resultAdapter;
    public final boolean animate;
    public final int updateMode;

    public CoverSelectTask(RecyclerView recyclerView, int itemPosition, AigcResultAdapter resultAdapter, int updateMode) {
        this.recyclerView = recyclerView;
        this.itemPosition = itemPosition;
        this.resultAdapter = resultAdapter;
        // animate is fixed to false, so selectItemAt is never asked to animate from here.
        this.animate = false;
        this.updateMode = updateMode;
    }

    public final void selectCoverItem() {
        // A RecyclerView with no parent is not attached to a view tree, so nothing is updated.
        if (this.recyclerView.getParent() == null) {
            return;
        }
        RecyclerView.ViewHolder holder = this.recyclerView.findViewHolderForAdapterPosition(this.itemPosition);
        if (!(holder instanceof CoverViewHolder3)) {
            holder = null;
        }
        CoverViewHolder3 coverHolder = (CoverViewHolder3) holder;
        if (coverHolder == null) {
            return;
        }

        AigcResultItemModel item = (AigcResultItemModel) ListUtils17.getOrNull(
                this.itemPosition, this.resultAdapter.items);
        if (item == null || item.aigcMediaList == null) {
            return;
        }

        List<EditorProAIGCMediaItemModel> mediaList = item.aigcMediaList;
        // With media [unselected, selected] the loop stops at 1. When none is selected the loop
        // ends at the list size, and the index becomes -1.
        int selectedIndex = 0;
        for (EditorProAIGCMediaItemModel media : mediaList) {
            if (media.isSelected) {
                break;
            }
            selectedIndex++;
        }
        if (mediaList.size() <= selectedIndex) {
            selectedIndex = -1;
        }

        coverHolder.resultPanel.selectItemAt(selectedIndex, this.updateMode, this.animate);
        this.resultAdapter.selectedPosition = this.itemPosition;
        this.resultAdapter.notifyItemChanged(this.itemPosition, Integer.valueOf(1001));
    }

    @Override
    public void run() {
        TraceLogger.begin("EPAIGCResultMainAdapter@c352.selectCoverItem$1");
        try {
            selectCoverItem();
        } catch (Throwable t) {
            // Throwables that ExceptionFilter.shouldIgnore accepts are swallowed; any other is
            // rethrown from run.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("EPAIGCResultMainAdapter@c352.selectCoverItem$1");
    }
}
