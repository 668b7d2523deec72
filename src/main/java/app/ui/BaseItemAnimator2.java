/*
 * Base for RecyclerView item animators: subclasses supply the animate, dispatch and pending-check
 * methods, while this class keeps per-kind durations and a queue of deferred actions.
 * addPendingAction either runs an action at once or queues it while hasPendingAnimations() is
 * true, and endPendingAnimations later runs the queue and empties it. After an animation,
 * clearViewHolder makes the holder recyclable again and detaches its view through the host
 * RecyclerView, and clearViewHolderSafely wraps that call in a settings-controlled guard.
 * getItemFlags condenses a holder's flags and adds a bit when its adapter position moved.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAnimator2 {
    /**
     * Filled only by addPendingAction while animations are pending; endPendingAnimations runs and
     * clears it.
     */
    public final ArrayList<PendingAction3> pendingActions = new ArrayList();
    /**
     * Must be a RecyclerViewAnimatorHost when set, because clearViewHolder casts it; while null,
     * clearViewHolder does nothing.
     */
    public MarkerInterface24 host;
    /**
     * Default durations; the setters below store any value as given with no range check.
     */
    public long addDuration = 120;
    public long changeDuration = 250;
    public long moveDuration = 120;
    public long removeDuration = 250;

    public abstract boolean animateAdd(RecyclerView.ViewHolder viewHolder, AnimationInfo animationInfo, AnimationInfo animationInfo2);

    public abstract boolean animateChange(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2, AnimationInfo animationInfo, AnimationInfo animationInfo2);

    public abstract boolean animateMove(RecyclerView.ViewHolder viewHolder, AnimationInfo animationInfo, AnimationInfo animationInfo2);

    public abstract boolean animateRemove(RecyclerView.ViewHolder viewHolder, AnimationInfo animationInfo, AnimationInfo animationInfo2);

    public abstract void dispatchAnimationsFinished();

    public abstract void dispatchPending();

    public abstract boolean hasPendingAnimations();

    public abstract void onAnimationEnded(RecyclerView.ViewHolder viewHolder);

    /**
     * Delegates to the payload-free check, so payloads are ignored unless a subclass overrides
     * this.
     */
    public boolean canReuseHolder(RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        return canRecycleHolder(viewHolder);
    }

    public boolean canRecycleHolder(RecyclerView.ViewHolder viewHolder) {
        return true;
    }

    public long getAddDuration() {
        return this.addDuration;
    }

    public void setAddDuration(long addDuration2) {
        this.addDuration = addDuration2;
    }

    public long getChangeDuration() {
        return this.changeDuration;
    }

    public void setChangeDuration(long changeDuration2) {
        this.changeDuration = changeDuration2;
    }

    public long getMoveDuration() {
        return this.moveDuration;
    }

    public void setMoveDuration(long moveDuration2) {
        this.moveDuration = moveDuration2;
    }

    public long getRemoveDuration() {
        return this.removeDuration;
    }

    public void setRemoveDuration(long removeDuration2) {
        this.removeDuration = removeDuration2;
    }

    public static int getItemFlags(RecyclerView.ViewHolder holder) {
        // Keeps only the bits of value 2, 4 and 8 from the holder's flags (mask 14 is binary
        // 1110).
        int flags = holder.mFlags & 14;
        // An invalid holder reports 4 alone, dropping every other bit.
        if (holder.isInvalid()) {
            return 4;
        }
        // When bit 4 survived the mask, positions are not compared.
        if ((flags & 4) != 0) {
            return flags;
        }
        int oldPos = holder.getOldPosition();
        int pos = holder.getAbsoluteAdapterPosition();
        // An unknown position (-1) or an unchanged one leaves the flags as masked; e.g. flags 2,
        // old position 3, new position 5 gives 2 | 2048 = 2050.
        if (oldPos == -1 || pos == -1 || oldPos == pos) {
            return flags;
        }
        // the holder's adapter position has changed
        return flags | 2048;
    }

    /**
     * Ordering matters: the holder is made recyclable and unlinked from shadow holders before any
     * view removal is attempted.
     */
    public final void clearViewHolder(RecyclerView.ViewHolder holder) {
        MarkerInterface24 markerInterface24 = this.host;
        if (markerInterface24 != null) {
            RecyclerViewAnimatorHost host2 = (RecyclerViewAnimatorHost) markerInterface24;
            holder.setIsRecyclable(true);
            // The shadowed link is dropped only when this holder is not itself shadowing another;
            // the shadowing link is cleared either way.
            if (holder.mShadowedHolder != null && holder.mShadowingHolder == null) {
                holder.mShadowedHolder = null;
            }
            holder.mShadowingHolder = null;
            // Holders that must stay children keep their view attached.
            if (!holder.shouldBeKeptAsChild()) {
                // Stops if the RecyclerView already removed the view as an animating view, or if
                // the holder is not temporarily detached; otherwise the detached view is removed
                // without animation.
                if (host2.view.removeAnimatingView(holder.itemView) || !holder.isTmpDetached()) {
                    return;
                }
                host2.view.removeDetachedView(holder.itemView, false);
            }
        }
    }

    public final void clearViewHolderSafely(RecyclerView.ViewHolder holder) {
        try {
            // Only IllegalArgumentException is caught here; any other exception propagates
            // unchanged, and the caught one is always printed to stderr first.
            clearViewHolder(holder);
        } catch (IllegalArgumentException e2) {
            System.err.println("ItemAnimator Guard---->\n" + e2);
            // the exception is only swallowed while the guard setting is on
            if (!SettingsManager2.getPrimaryProvider().getBoolean(31744, "rv_item_animator_illegal_argument_guard", true, false)) {
                throw e2;
            }
        }
    }

    public final void endPendingAnimations() {
        // Runs queued actions in insertion order, then empties the queue.
        int count = this.pendingActions.size();
        for (int i = 0; i < count; i++) {
            ListProtector.get(this.pendingActions, i).execute();
        }
        this.pendingActions.clear();
    }

    /**
     * A null action is ignored; the return value reports whether animations were pending, not
     * whether the action ran.
     */
    public final boolean addPendingAction(PendingAction3 pendingAction3) {
        boolean runningPendingAnimations = hasPendingAnimations();
        if (pendingAction3 != null) {
            if (runningPendingAnimations) {
                this.pendingActions.add(pendingAction3);
            } else {
                pendingAction3.execute();
            }
        }
        return runningPendingAnimations;
    }
}
