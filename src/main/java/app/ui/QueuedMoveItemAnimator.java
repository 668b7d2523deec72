/*
 * Animates RecyclerView moves and finishes additions at once. animateMove ends any earlier
 * animation on the holder, offsets the view back to where it was drawn and queues it.
 * runPendingAnimations first finishes every queued addition, then moves each queued move into
 * movingAnimations and slides it to zero translation. isRunning stays true while holders are
 * queued or moving, and dispatchIfIdle sends the all-done callback only when none are.
 * endAnimations and endAnimation clear the queues, restore views and dispatch finished callbacks.
 */
package app.ui;

import Y.ALAdapterS3S0200000_5;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class QueuedMoveItemAnimator extends BaseItemAnimator {
    public final CopyOnWriteArrayList<RecyclerView.ViewHolder> pendingAdditions = new CopyOnWriteArrayList<>();
    /**
     * Holders whose slide has started; isRunning counts them and endAnimations cancels them.
     */
    public final CopyOnWriteArrayList<RecyclerView.ViewHolder> movingAnimations = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<RecyclerView.ViewHolder> pendingMoves = new CopyOnWriteArrayList<>();
    /**
     * Holders passed to runPendingAnimations for moving.
     */
    public final CopyOnWriteArrayList<RecyclerView.ViewHolder> finishedMoves = new CopyOnWriteArrayList<>();

    {
        // An add duration of 0 matches runPendingAnimations finishing additions without animating.
        addDuration = 0L;
        moveDuration = 300L;
    }

    /**
     * Calls dispatchFinishedWhenDone only when isRunning finds no queued or moving holder and no
     * base animation.
     */
    public static void dispatchIfIdle(QueuedMoveItemAnimator queuedMoveItemAnimator) {
        if (!queuedMoveItemAnimator.isRunning()) {
            queuedMoveItemAnimator.dispatchFinishedWhenDone();
        }
    }

    @Override
    public void runPendingAnimations() {
        if (!pendingAdditions.isEmpty()) {
            // Additions finish immediately without animating
            for (RecyclerView.ViewHolder holder : pendingAdditions) {
                // Each added view is reset to its resting state before its finished callback is
                // sent.
                QueuedMoveItemAnimator.resetViewProperties(holder.itemView);
                dispatchAddFinished(holder);
                if (!isRunning()) {
                    dispatchFinishedWhenDone();
                }
            }
            pendingAdditions.clear();
        }

        if (!pendingMoves.isEmpty()) {
            ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>(this.pendingMoves);
            // The snapshot is recorded in finishedMoves before the queue is cleared.
            this.finishedMoves.addAll(moveAnimations);
            this.pendingMoves.clear();
            for (RecyclerView.ViewHolder holder : moveAnimations) {
                // Added before its animation starts, so isRunning stays true while the view
                // slides.
                this.movingAnimations.add(holder);
                // Slides from the offset set in animateMove to zero over moveDuration, 300 ms by
                // default; the listener gets this animator and the holder.
                holder.itemView.animate().translationX(0f).translationY(0f).setDuration(moveDuration).setInterpolator(Interpolators.getInterpolator()).setListener(new ALAdapterS3S0200000_5(this, holder, 20)).start();
            }
            moveAnimations.clear();
            finishedMoves.removeAll(moveAnimations);
        }
        super.runPendingAnimations();
    }

    public static void resetViewProperties(View itemView) {
        ViewUtils2.setAlpha(itemView, 1.0f);
        ViewUtils2.setTranslationX(itemView, 0f);
        ViewUtils2.setTranslationY(itemView, 0f);
        ViewUtils2.setScaleX(itemView, 1.0f);
        ViewUtils2.setScaleY(itemView, 1.0f);
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View itemView = holder.itemView;
        // Deltas are taken before endAnimation can reset the view, so a leftover offset counts:
        // fromX 0, translationX -30 and toX 50 give 50 - (-30) = 80.
        int deltaX = toX - (fromX + ((int) itemView.getTranslationX()));
        int deltaY = toY - (fromY + ((int) holder.itemView.getTranslationY()));
        // Ending the holder cancels a running slide and, if it was still queued, resets and
        // dispatches it, so it does not sit in the move queue twice.
        endAnimation(holder);
        if (deltaX == 0) {
            if (deltaY == 0) {
                dispatchAddFinished(holder);
                // No distance to cover, so nothing is queued and false tells RecyclerView there is
                // nothing to run.
                return false;
            }
            ViewUtils2.setTranslationY(itemView, -((float) deltaY));
        } else {
            // The negative offset shows the view at its old spot; deltaX 80 gives translationX
            // -80.
            ViewUtils2.setTranslationX(itemView, -((float) deltaX));
            if (deltaY != 0) {
                ViewUtils2.setTranslationY(itemView, -((float) deltaY));
            }
        }
        pendingMoves.add(holder);
        return true;
    }

    @Override
    public boolean isRunning() {
        return !pendingAdditions.isEmpty() ||
                !pendingMoves.isEmpty() ||
                !movingAnimations.isEmpty() ||
                super.isRunning();
    }

    @Override
    public void endAnimations() {
        if (!pendingMoves.isEmpty()) {
            // Queued moves that never started are snapped to rest and dispatched.
            for (int i = pendingMoves.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder holder = pendingMoves.get(i);
                resetViewProperties(holder.itemView);
                dispatchAddFinished(holder);
                pendingMoves.remove(i);
            }
        }
        if (!pendingAdditions.isEmpty()) {
            for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder holder = pendingAdditions.get(i);
                resetViewProperties(holder.itemView);
                dispatchAddFinished(holder);
                pendingAdditions.remove(i);
            }
        }
        // Moves already running are only cancelled here.
        for (RecyclerView.ViewHolder holder : movingAnimations) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // Cancelling first stops a running slide before the queues are checked.
        holder.itemView.animate().cancel();
        if (pendingMoves.remove(holder)) {
            resetViewProperties(holder.itemView);
            dispatchAddFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            resetViewProperties(holder.itemView);
            dispatchAddFinished(holder);
        }
        super.endAnimation(holder);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
            pendingAdditions.add(holder);
            return true;
    }
}
