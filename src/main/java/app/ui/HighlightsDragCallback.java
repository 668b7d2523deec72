/*
 * Drives reordering of story highlights through drag callbacks and shares state with a
 * HighlightsTouchManager: the dragged holder is kept in its pressedHolder, and results go to its
 * listener. Position 0 is pinned: it gets no movement, cannot be moved from or onto, and cannot be
 * dropped over. When a drag ends, onSelectedChanged reports the drop as the item's id plus the id
 * before it, then resets the row's PressAnimator and reinstalls its touch listener; clearView
 * repeats that reset. Long-press dragging is off, so a drag begins only when a caller starts one,
 * as DragSequenceRunnable does.
 */
package app.ui;

import Y.ATListenerS348S0200000_34;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Handles drag and drop of story highlights.
 */
public final class HighlightsDragCallback extends DragCallbackBase {
    public final HighlightsTouchManager touchManager;

    public HighlightsDragCallback(final HighlightsTouchManager touchManager) {
        this.touchManager = touchManager;
    }

    @Override
    public final void onDragStarted() {
    }

    @Override
    public final void onSelectedChanged(final RecyclerView.ViewHolder viewHolder,
                                  final int actionState) {
        // A nonzero state only records the holder (for state 2) and returns; only state 0 runs the
        // drop logic below, using the holder saved earlier.
        if (actionState != 0) {
            if (actionState == 2) {
                this.touchManager.pressedHolder = viewHolder;
                if (viewHolder != null) {
                    viewHolder.getAdapterPosition();
                }
            }
            return;
        }
        final RecyclerView.ViewHolder pressedHolder = this.touchManager.pressedHolder;
        if (pressedHolder != null) {
            final Object tag = pressedHolder.itemView.getTag(R.id.rgm);
            final PressAnimator pressAnimator;
            // The row's PressAnimator is stored as a view tag; a row without one falls back to
            // updateHolder.
            if (tag instanceof PressAnimator && (pressAnimator = (PressAnimator) tag) != null) {
                if (pressAnimator.isLongPressed) {
                    final int adapterPosition = pressedHolder.getAdapterPosition();
                    // -1 means the holder has no adapter position, so no drop is reported.
                    if (adapterPosition != -1) {
                        final HighlightsListener listener = this.touchManager.listener;
                        String itemId;
                        if (listener != null) {
                            itemId = listener.getItemId(adapterPosition);
                        } else {
                            itemId = null;
                        }
                        HighlightsListener previousListener;
                        String s;
                        // The previous id is left empty for positions 0 and 1, so the item right
                        // after the pinned first row reports no predecessor. Example: a drop at 3
                        // sends getItemId(3) and getItemId(2), while a drop at 1 sends
                        // getItemId(1) and an empty string. A null previous id also becomes empty.
                        if (adapterPosition <= 1 || (previousListener = this.touchManager.listener) == null
                                || (s = previousListener.getItemId(adapterPosition - 1)) == null) {
                            s = "";
                        }
                        // A drop is reported only when the item's own id is known.
                        if (itemId != null) {
                            final HighlightsListener listener2 = this.touchManager.listener;
                            if (listener2 != null) {
                                listener2.onItemDropped(itemId, s);
                            }
                        }
                    }
                    if (pressAnimator == null) {
                        this.touchManager.updateHolder(pressedHolder);
                        this.touchManager.pressedHolder = null;
                        return;
                    }
                }
                // Clearing the press and the long-press flag, then reinstalling the row's touch
                // listener, readies the row for its next press.
                pressAnimator.reset();
                pressAnimator.isLongPressed = false;
                final HighlightsTouchManager touchManager = this.touchManager;
                pressedHolder.itemView.setOnTouchListener(new ATListenerS348S0200000_34(touchManager, pressAnimator, 3));
            } else {
                this.touchManager.updateHolder(pressedHolder);
            }
        }
        // Every path through state 0 ends with no pressed holder.
        this.touchManager.pressedHolder = null;
    }

    @Override
    public final int getMovementFlags(final RecyclerView recyclerView,
                                   final RecyclerView.ViewHolder viewHolder) {
        // The first row is pinned and reports no movement.
        if (viewHolder.getAdapterPosition() == 0) {
            return 0;
        }
        return makeMovementFlags(12, 0);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public final boolean onMove(final RecyclerView recyclerView,
                             final RecyclerView.ViewHolder viewHolder,
                             final RecyclerView.ViewHolder viewHolder2) {
        final int adapterPosition;
        final int adapterPosition2;
        // A move is accepted only when neither end is the pinned first row and both have a
        // position. Example: moving from 2 to 1 calls onMove(2, 1), while any move involving 0 is
        // refused.
        if ((adapterPosition = viewHolder.getAdapterPosition()) != 0 && (adapterPosition2 = viewHolder2.getAdapterPosition()) != 0 && adapterPosition != -1 && adapterPosition2 != -1) {
            final HighlightsListener listener = this.touchManager.listener;
            if (listener != null) {
                listener.onMove(adapterPosition, adapterPosition2);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void clearView(final RecyclerView recyclerView,
                     final RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Allows ancestor views to intercept touches again.
        recyclerView.requestDisallowInterceptTouchEvent(false);
        final Object tag;
        // This is the same reset as at the end of onSelectedChanged; a row without a PressAnimator
        // tag goes to updateHolder instead.
        if ((tag = viewHolder.itemView.getTag(R.id.rgm)) instanceof PressAnimator) {
            final PressAnimator pressAnimator;
            if ((pressAnimator = (PressAnimator) tag) != null) {
                pressAnimator.reset();
                pressAnimator.isLongPressed = false;
                final HighlightsTouchManager touchManager = this.touchManager;
                viewHolder.itemView.setOnTouchListener(new ATListenerS348S0200000_34(touchManager, pressAnimator, 3));
                return;
            }
        }
        this.touchManager.updateHolder(viewHolder);
    }

    @Override
    public final boolean canDropOver(final RecyclerView.ViewHolder viewHolder,
                               final RecyclerView.ViewHolder viewHolder2) {
        // No item can be dropped onto the first row.
        return viewHolder2.getAdapterPosition() != 0;
    }
}
