/*
 * Drag-and-drop callback for a RecyclerView backed by VideoImageMixedBaseAdapter.
 * onSelectedChanged records the start position in adapter.dragFromPosition when a drag begins.
 * onMove swaps items through the adapter, and clearView reports the start and end positions once
 * the item is dropped. The footer position can neither be dragged nor be a drop target.
 * onChildDraw clamps the dragged item inside the list and uses isScaled to animate it back only
 * once.
 */
package app.ui;

import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaDragCallback extends DragCallbackBase {
    public final VideoImageMixedBaseAdapter adapter;
    /**
     * Set after each dragged draw that goes through super, and cleared when the return-to-normal
     * animation is started.
     */
    public boolean isScaled = false;

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // dragFromPosition is -1 when no drag was recorded; in that case only the base cleanup
        // runs.
        if (adapter.dragFromPosition != -1) {
            MediaItemViewHolder baseItemHolder = (MediaItemViewHolder) viewHolder;
            if (baseItemHolder.thumbnailContainer != null) {
                FrameLayout thumbnailContainer = baseItemHolder.thumbnailContainer;
                if (thumbnailContainer != null) {
                    ViewExt.setScaleX(thumbnailContainer, 1.0f);
                }
                FrameLayout thumbnailContainer2 = baseItemHolder.thumbnailContainer;
                if (thumbnailContainer2 != null) {
                    ViewExt.setScaleY(thumbnailContainer2, 1.0f);
                }
            }
            int adapterPosition = viewHolder.getAdapterPosition();
            int i = adapter.dragFromPosition;
            // The listener is told only when the item ended somewhere else, as onScrolled(from,
            // to); a drop in place reports nothing.
            if (adapterPosition != i) {
                MediaItemListener slotListener = adapter.mediaItemListener;
                if (slotListener != null) {
                    slotListener.onScrolled(i, adapterPosition);
                }
            }
            // Reset so a later clearView without a new drag does nothing.
            adapter.dragFromPosition = -1;
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (adapter.isFooterPosition(viewHolder.getBindingAdapterPosition())) {
            // The footer gets no movement flags, so it cannot be picked up.
            return DragCallbackBase.makeFlags(0, 0);
        }
        return DragCallbackBase.makeFlags(15, 0);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        // Keep the enlarged item inside the list's vertical bounds while it is dragged.
        View itemView = viewHolder.itemView;
        // offset is half of a quarter of the height, the growth on each edge when the item is 1.25
        // times taller about its center; a 200 px item gives 25.
        double offset = itemView.getHeight() * 0.25 / 2;
        double top = viewHolder.itemView.getTop() - offset + f2;
        double bottom = viewHolder.itemView.getHeight() * 1.25f + top;
        // Example: top 100, height 200, dy -120 gives top -45, so dy is clamped to -(100-25) = -75
        // and the scaled top stops at 0.
        if (top < 0.0d) {
            f2 = -((float) (viewHolder.itemView.getTop() - offset));
        } else if (bottom > recyclerView.getHeight()) {
            // When the scaled bottom would pass the list height, dy is set so the scaled bottom
            // lands on the list's bottom edge.
            f2 = (float) (recyclerView.getHeight() - (itemView.getBottom() + offset));
        }
        // In action state 2 with z false, the item is eased back to scale 1 and zero translation
        // instead of being drawn by super.
        if (i == 2 && !z) {
            if (this.isScaled) {
                this.isScaled = false;
                // The isScaled check makes this animation start once, not on every later draw.
                viewHolder.itemView.animate().scaleX(1.0f).scaleY(1.0f).translationX(0.0f).translationY(0.0f)
                        .setDuration(DragCallbackBase.getDefaultAnimationDuration(recyclerView, 8)).start();
            }
            return;
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, f, f2, i, z);
        this.isScaled = true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state with a holder vibrates for 100 ms, resets the thumbnail scale, and
        // stores the start position for clearView.
        if (actionState != 0) {
            if (viewHolder != null) {
                VibratorHelper.vibrate(100L);
                VideoImageMixedBaseAdapter adapter2 = adapter;
                MediaItemViewHolder baseItemHolder = (MediaItemViewHolder) viewHolder;
                if (baseItemHolder.thumbnailContainer != null) {
                    FrameLayout thumbnailContainer = baseItemHolder.thumbnailContainer;
                    if (thumbnailContainer != null) {
                        ViewExt.setScaleY(thumbnailContainer, 1.0f);
                    }
                    FrameLayout thumbnailContainer2 = baseItemHolder.thumbnailContainer;
                    if (thumbnailContainer2 != null) {
                        ViewExt.setScaleX(thumbnailContainer2, 1.0f);
                    }
                }
                adapter2.dragFromPosition = viewHolder.getAdapterPosition();
            }
        } else if (viewHolder != null) {
            return;
        }
    }

    public MediaDragCallback(VideoImageMixedBaseAdapter videoImageMixedBaseAdapter) {
        this.adapter = videoImageMixedBaseAdapter;
    }

    @Override
    public boolean canDropOver(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // The footer cannot be a drop target.
        return !adapter.isFooterPosition(viewHolder2.getBindingAdapterPosition());
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // A move onto the footer is rejected; otherwise the device vibrates for 50 ms, the adapter
        // moves the item, and true reports the move as done.
        if (adapter.isFooterPosition(viewHolder2.getBindingAdapterPosition())) {
            return false;
        }
        VibratorHelper.vibrate(50L);
        adapter.moveItem(viewHolder, viewHolder2);
        return true;
    }

    /**
     * Swipes are ignored.
     */
    @Override
    public void onSwiped() {
    }
}
