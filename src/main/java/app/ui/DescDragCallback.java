/*
 * Drag behaviour for the cover selection list. Every decision and change goes through the shared
 * ImageSortAdapter held by the CoverSelectView. Long-press drags are refused while that adapter is
 * swapping or a cover is being synthesized. A move is applied at once by swapping the two holders
 * in the adapter. The dragged item is enlarged while it is active. When an item is released, the
 * position and views are handed on for follow-up work.
 */
package app.ui;

import Y.ARunnableS23S0101000_13;
import Y.ARunnableS55S0300000_15;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class DescDragCallback extends DragCallbackBase {
    public final CoverSelectView coverSelectView;

    @Override
    public final boolean isLongPressDragEnabled() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("Long press drag enable? Swapping: ");
        newBuilder.append(this.coverSelectView.adapter);
        newBuilder.append(".isSwapping Cover Syn:");
        newBuilder.append(this.coverSelectView.getCoverInSynthesis());
        ToolsLog.log(PublishLogTag.INFO, StringBuilderUtils.build(newBuilder));
        CoverSelectView selectView = this.coverSelectView;
        // Drags are blocked while the adapter's isSwapping flag is set or cover synthesis is in
        // progress.
        if (selectView.adapter.isSwapping || selectView.getCoverInSynthesis()) {
            return false;
        }
        return true;
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The position is read before the follow-up work is handed on, so that work receives the
        // position the holder had when it was released.
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        HandlerHook.viewPost(recyclerView, new ARunnableS23S0101000_13(bindingAdapterPosition, recyclerView, 5));
        HandlerHook.viewPost(recyclerView, new ARunnableS55S0300000_15(recyclerView, this.coverSelectView, viewHolder, 0));
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The swap argument is 0, so no swipe directions are granted and only dragging is
        // configured.
        return makeMovementFlags(12, 0);
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        ImageSortAdapter imageSortAdapter = this.coverSelectView.adapter;
        // A null holder is ignored and nothing is forwarded to the adapter; actionState is not
        // used.
        if (viewHolder != null) {
            imageSortAdapter.onSelected(viewHolder);
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        this.coverSelectView.adapter.swapItems(viewHolder, target);
        // Always reports the move as accepted, because the adapter swap has already been applied.
        return true;
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The 1.2 scale is set only while the drag is active, and any other draw resets it to 1.0,
        // so a released item does not stay enlarged.
        if (isCurrentlyActive) {
            ViewUtils5.setScaleX(viewHolder.itemView, 1.2f);
            ViewUtils5.setScaleY(viewHolder.itemView, 1.2f);
        } else {
            ViewUtils5.setScaleX(viewHolder.itemView, 1.0f);
            ViewUtils5.setScaleY(viewHolder.itemView, 1.0f);
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public DescDragCallback(CoverSelectView coverSelectView) {
        this.coverSelectView = coverSelectView;
    }
}
