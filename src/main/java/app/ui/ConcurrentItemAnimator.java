/*
 * Queues RecyclerView item changes and plays them in one batch. animateMove offsets a view back to
 * where it was drawn and queues it, animateRemove queues a fully visible view, and animateAdd only
 * queues. runPendingAnimations empties the move and removal queues into ViewPropertyAnimator runs,
 * sliding moved views to zero translation and fading removed views to zero alpha, then calls the
 * base class. endAnimations and endAnimation empty the queues early, restoring each view and
 * dispatching a finished callback, and isRunning stays true while any queue is non-empty.
 */
package app.ui;

import Y.ALAdapterS0S0400000_5;
import Y.ALAdapterS3S0200000_5;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConcurrentItemAnimator extends BaseItemAnimator {
    /**
     * Holders from animateAdd; they are restored and dispatched by endAnimations or endAnimation.
     */
    public final CopyOnWriteArrayList<RecyclerView.ViewHolder> pendingAdditions = new CopyOnWriteArrayList<>();
    /**
     * Holders already offset by animateMove, waiting to slide back to zero translation.
     */
    public final CopyOnWriteArrayList<RecyclerView.ViewHolder> pendingMoves = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<RecyclerView.ViewHolder> pendingRemovals = new CopyOnWriteArrayList<>();

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // A removed item starts fully visible. Its queued animation then runs alpha down to 0.
        ViewUtils2.setAlpha(holder.itemView, 1.0f);
        pendingRemovals.add(holder);
        // Returning true asks RecyclerView for a later runPendingAnimations call.
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        if (!pendingMoves.isEmpty()) {
            // Work on a snapshot so the pending list can be cleared before animating
            ArrayList<RecyclerView.ViewHolder> moves = new ArrayList<>(this.pendingMoves);
            // Clearing before the loop means a move queued while these start waits for the next
            // runPendingAnimations.
            this.pendingMoves.clear();
            for (RecyclerView.ViewHolder holder : moves) {
                // Each view slides from the negative offset set in animateMove to zero over
                // moveDuration; the listener gets this animator and the holder.
                holder.itemView.animate().translationX(0.0f).translationY(0.0f).setDuration(this.moveDuration).setInterpolator(Interpolators.getInterpolator()).setListener(new ALAdapterS3S0200000_5(this, holder, 22)).start();
            }
            moves.clear();
        }
        if (!pendingRemovals.isEmpty()) {
            ArrayList<RecyclerView.ViewHolder> removals = new ArrayList<>(this.pendingRemovals);
            this.pendingRemovals.clear();
            for (RecyclerView.ViewHolder holder : removals) {
                View itemView = holder.itemView;
                ViewPropertyAnimator animator = itemView.animate();
                // Alpha falls from the 1.0 set in animateRemove to 0 over removeDuration; the
                // listener also gets the animator and the item view.
                animator.alpha(0.0f).setDuration(this.removeDuration).setListener(new ALAdapterS0S0400000_5(animator, this, holder, itemView, 13)).start();
            }
            removals.clear();
        }
        super.runPendingAnimations();
    }

    @Override
    public void endAnimations() {
        if (!pendingAdditions.isEmpty()) {
            // Walking from the end lets remove(i) drop the current entry without shifting the
            // entries still to visit.
            for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder holder = pendingAdditions.get(i);
                // Resetting before dispatch leaves no partial offset or fade on a view that
                // stopped mid-queue.
                resetViewProperties(holder.itemView);
                dispatchAddFinished(holder);
                pendingAdditions.remove(i);
            }
        }
        if (!pendingMoves.isEmpty()) {
            for (int i = pendingMoves.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder holder = pendingMoves.get(i);
                resetViewProperties(holder.itemView);
                dispatchAddFinished(holder);
                pendingMoves.remove(i);
            }
        }
        if (!pendingRemovals.isEmpty()) {
            for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder holder = pendingRemovals.get(i);
                resetViewProperties(holder.itemView);
                dispatchRemoveFinished(holder);
                pendingRemovals.remove(i);
            }
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdditions.isEmpty() ||
                !pendingMoves.isEmpty() ||
                !pendingRemovals.isEmpty() ||
                super.isRunning();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        // remove returns true only if the holder was queued, so a callback goes out once per queue
        // it was in and never otherwise.
        if (pendingAdditions.remove(holder)) {
            resetViewProperties(holder.itemView);
            dispatchAddFinished(holder);
        }
        if (pendingMoves.remove(holder)) {
            resetViewProperties(holder.itemView);
            dispatchAddFinished(holder);
        }
        if (pendingRemovals.remove(holder)) {
            resetViewProperties(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        super.endAnimation(holder);
    }
    /**
     * Restores what the animations here can change: full alpha, zero translation, unit scale.
     */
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
        // Delta counts the current translation cut to an int: fromX 100, translationX 20.7 and toX
        // 150 give 150 - 120 = 30.
        int deltaX = toX - (fromX + ((int) itemView.getTranslationX()));
        int deltaY = toY - (fromY + ((int) holder.itemView.getTranslationY()));
        if (deltaX == 0) {
            if (deltaY == 0) {
                // No distance on either axis, so nothing is queued and false tells RecyclerView
                // there is nothing to run.
                dispatchAddFinished(holder);
                return false;
            }
            // A negative offset puts the view back where it was; deltaY 40 gives translationY -40,
            // then the slide returns it to 0.
            ViewUtils2.setTranslationY(itemView, -((float) deltaY));
        } else {
            ViewUtils2.setTranslationX(itemView, -((float) deltaX));
            // With deltaY zero the current Y translation is kept, and the queued slide still takes
            // it to zero.
            if (deltaY != 0) {
                ViewUtils2.setTranslationY(itemView, -((float) deltaY));
            }
        }
        pendingMoves.add(holder);
        return true;
    }
}
