/*
 * Animates RecyclerView adds and removes in two phases: animateAdd and animateRemove prepare each
 * view and queue its holder in a pending list, and runPendingAnimations then moves every pending
 * holder into the matching active list and starts a ViewPropertyAnimator on it. An add at layout
 * position 0 fades in, while other adds slide in from half the item width as they fade in; every
 * remove slides out the same distance, mirrored in right-to-left layouts. Before the first
 * runPendingAnimations call, adds, removes and moves are reported finished at once. isRunning
 * reads the base state plus all eight lists, so the all-done dispatch here waits until those lists
 * are empty.
 */
package app.ui;

import lambdas.AnimatorEventListener;
import lambdas.EndActionRunnable;
import lambdas.StartActionRunnable;

import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ReplayItemAnimator extends BaseItemAnimator {

    // Until the first batch of pending animations runs, changes finish immediately.
    public boolean firstRunPending = true;

    /**
     * Holders queued by animateAdd or animateRemove that runPendingAnimations has not started yet;
     * added views already sit in their hidden start state.
     */
    public final List<RecyclerView.ViewHolder> pendingFadeIns = new ArrayList<>();
    public final List<RecyclerView.ViewHolder> pendingSlideIns = new ArrayList<>();
    public final List<RecyclerView.ViewHolder> pendingFadeOuts = new ArrayList<>();
    public final List<RecyclerView.ViewHolder> pendingSlideOuts = new ArrayList<>();

    /**
     * Holders whose view animation has started; while any of these lists is non-empty isRunning
     * stays true, and endAnimations cancels each view's animation.
     */
    public final List<RecyclerView.ViewHolder> activeFadeIns = new ArrayList<>();
    public final List<RecyclerView.ViewHolder> activeSlideIns = new ArrayList<>();
    public final List<RecyclerView.ViewHolder> activeFadeOuts = new ArrayList<>();
    public final List<RecyclerView.ViewHolder> activeSlideOuts = new ArrayList<>();

    public ReplayItemAnimator() {
        supportsChangeAnimations = false;
    }

    @Override
    public void endAnimations() {
        // Pending holders never started, so each one is snapped to the visible end state (alpha 1,
        // no horizontal offset) and reported finished before its list is cleared; removed views
        // get the same reset so they are not left hidden or shifted.
        for (RecyclerView.ViewHolder holder : pendingFadeIns) {
            ViewPropertyUtils.setAlpha(holder.itemView, 1f);
            dispatchAddFinished(holder);
        }
        pendingFadeIns.clear();
        for (RecyclerView.ViewHolder holder : pendingSlideIns) {
            ViewPropertyUtils.setAlpha(holder.itemView, 1f);
            ViewPropertyUtils.setTranslationX(holder.itemView, 0f);
            dispatchAddFinished(holder);
        }
        pendingSlideIns.clear();
        for (RecyclerView.ViewHolder holder : pendingFadeOuts) {
            ViewPropertyUtils.setAlpha(holder.itemView, 1f);
            dispatchRemoveFinished(holder);
        }
        pendingFadeOuts.clear();
        for (RecyclerView.ViewHolder holder : pendingSlideOuts) {
            ViewPropertyUtils.setAlpha(holder.itemView, 1f);
            ViewPropertyUtils.setTranslationX(holder.itemView, 0f);
            dispatchRemoveFinished(holder);
        }
        pendingSlideOuts.clear();

        // Each active list is walked over a copy, so callbacks fired by cancel() may change the
        // list without breaking the loop.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(activeFadeIns)) {
            holder.itemView.animate().cancel();
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(activeSlideIns)) {
            holder.itemView.animate().cancel();
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(activeFadeOuts)) {
            holder.itemView.animate().cancel();
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(activeSlideOuts)) {
            holder.itemView.animate().cancel();
        }

        // The base class ends its own animations after this class has settled all eight lists.
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return super.isRunning() || !pendingFadeIns.isEmpty() ||
                !pendingSlideIns.isEmpty() ||
                !pendingFadeOuts.isEmpty() ||
                !pendingSlideOuts.isEmpty() ||
                !activeSlideIns.isEmpty() ||
                !activeFadeIns.isEmpty() ||
                !activeFadeOuts.isEmpty() ||
                !activeSlideOuts.isEmpty();
    }

    @Override
    public void runPendingAnimations() {
        // The first call only clears the flag: everything before it was dispatched as finished
        // without queueing, so the pending lists are empty and it just reports idle if nothing
        // runs; later calls animate.
        if (firstRunPending) {
            firstRunPending = false;
            if (!isRunning()) {
                dispatchFinishedWhenDone();
            }
            return;
        }

        // Each holder enters the active list before its animation starts, so isRunning is already
        // true. Slide-ins go back to translationX 0 and alpha 1 over getAddDuration(), which is
        // 300 ms; for example a 400 px wide item in a left-to-right layout starts at -200 px with
        // alpha 0 and moves right to 0.
        for (RecyclerView.ViewHolder holder : pendingSlideIns) {
            activeSlideIns.add(holder);
            ViewPropertyAnimator animator = holder.itemView.animate();
            animator.translationX(0.0f);
            animator.alpha(1.0f);
            animator.setDuration(getAddDuration());
            animator.withStartAction(new StartActionRunnable(this, holder, 128));
            animator.withEndAction(new EndActionRunnable(animator, holder, this, 10));
            animator.setListener(new AnimatorEventListener(animator, holder, this, 0));
        }
        pendingSlideIns.clear();

        // Fade-ins serve only the item at position 0 and raise alpha from 0 to 1 over the add
        // duration.
        for (RecyclerView.ViewHolder holder : pendingFadeIns) {
            activeFadeIns.add(holder);
            ViewPropertyAnimator animator = holder.itemView.animate();
            animator.alpha(1.0f);
            animator.setDuration(getAddDuration());
            animator.withStartAction(new StartActionRunnable(this, holder, 129));
            animator.withEndAction(new EndActionRunnable(animator, holder, this, 11));
            animator.setListener(new AnimatorEventListener(animator, holder, this, 1));
        }
        pendingFadeIns.clear();

        // Fade-outs lower alpha to 0 over the remove duration.
        for (RecyclerView.ViewHolder holder : pendingFadeOuts) {
            activeFadeOuts.add(holder);
            ViewPropertyAnimator animator = holder.itemView.animate();
            animator.alpha(0.0f);
            animator.setDuration(getRemoveDuration());
            animator.withStartAction(new StartActionRunnable(this, holder, 130));
            animator.withEndAction(new EndActionRunnable(animator, holder, this, 12));
            animator.setListener(new AnimatorEventListener(animator, holder, this, 2));
        }
        pendingFadeOuts.clear();

        // Slide-outs fade to alpha 0 while moving half the view width toward the start edge: a 400
        // px item goes to -200 px in a left-to-right layout, or to +200 px in a right-to-left one.
        for (RecyclerView.ViewHolder holder : pendingSlideOuts) {
            activeSlideOuts.add(holder);
            ViewPropertyAnimator listener = holder.itemView.animate();
            listener.alpha(0f);
            listener.translationX(RtlUtils.isRtl(holder.itemView.getContext())
                    ? (holder.itemView.getWidth() / 2f)
                    : (-(holder.itemView.getWidth() / 2f)));
            listener.withStartAction(new StartActionRunnable(this, holder, 131));
            listener.withEndAction(new EndActionRunnable(listener, holder, this, 13));
            listener.setListener(new AnimatorEventListener(listener, holder, this, 3));
        }

        pendingSlideOuts.clear();
        // The base class runs its own pending work after every list here has been started.
        super.runPendingAnimations();
    }

    /**
     * Dispatches the all-finished callback only when the base state and all eight lists are idle,
     * so it can be called after any single animation ends without firing too early.
     */
    public static final void dispatchFinishedIfIdle(ReplayItemAnimator animator) {
        if (!animator.isRunning()) {
            animator.dispatchFinishedWhenDone();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // The view's running animation is cancelled first. A holder still in a pending list is
        // snapped to its visible end state and reported finished, while a holder in an active list
        // is handled only by that cancel(); the base class then ends its own tracking.
        holder.itemView.animate().cancel();
        boolean removed = pendingFadeIns.remove(holder);
        if (removed) {
            ViewPropertyUtils.setAlpha(holder.itemView, 1f);
            dispatchAddFinished(holder);
        }
        if (pendingSlideIns.remove(holder)) {
            ViewPropertyUtils.setAlpha(holder.itemView, 1f);
            ViewPropertyUtils.setTranslationX(holder.itemView, 0f);
            dispatchAddFinished(holder);
        }
        if (pendingFadeOuts.remove(holder)) {
            ViewPropertyUtils.setAlpha(holder.itemView, 1f);
            dispatchRemoveFinished(holder);
        }
        if (pendingSlideOuts.remove(holder)) {
            ViewPropertyUtils.setAlpha(holder.itemView, 1f);
            ViewPropertyUtils.setTranslationX(holder.itemView, 0f);
            dispatchRemoveFinished(holder);
        }
        super.endAnimation(holder);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // A null holder is reported finished at once, and false tells RecyclerView that no pending
        // run is needed; if nothing else is queued, the all-done callback fires as well.
        if (holder == null) {
            dispatchAddFinished(holder);
            if (!isRunning()) {
                dispatchFinishedWhenDone();
            }
            return false;
        }
        // Before the first run, the added view appears at once without animating, and returning
        // true still leads to the runPendingAnimations call that clears the flag.
        if (firstRunPending) {
            dispatchAddFinished(holder);
            return true;
        }
        // Position 0 starts only at alpha 0; every other position also starts shifted half its
        // width toward the start edge, so a 300 px wide item in a left-to-right layout starts at
        // translationX -150.
        if (holder.getLayoutPosition() == 0) {
            pendingFadeIns.add(holder);
            ViewPropertyUtils.setAlpha(holder.itemView, 0f);
        } else {
            pendingSlideIns.add(holder);
            ViewPropertyUtils.setAlpha(holder.itemView, 0f);
            ViewPropertyUtils.setTranslationX(holder.itemView, RtlUtils.isRtl(holder.itemView.getContext()) ? (holder.itemView.getWidth() / 2f) : (-(holder.itemView.getWidth() / 2f)));
        }
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        if (holder == null) {
            dispatchRemoveFinished(holder);
            if (!isRunning()) {
                dispatchFinishedWhenDone();
            }
            return false;
        }
        // Before the first run, a removal is reported finished at once instead of animating.
        if (firstRunPending) {
            dispatchRemoveFinished(holder);
            return true;
        }
        // Any earlier animation on the holder is ended first, so its view state and pending
        // entries are settled before the slide-out is queued.
        endAnimation(holder);
        pendingSlideOuts.add(holder);
        return true;
    }

    @Override
    public long getAddDuration() {
        return 300L;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder viewHolder, int fromX, int fromY, int toX, int toY) {
        // Before the first run, the base move animation is skipped and the holder is reported
        // finished at once through dispatchRemoveFinished.
        if (firstRunPending) {
            dispatchRemoveFinished(viewHolder);
            return true;
        }
        return super.animateMove(viewHolder, fromX, fromY, toX, toY);
    }

    @Override
    public long getRemoveDuration() {
        return 300L;
    }

    @Override
    public long getMoveDuration() {
        return 300L;
    }

    @Override
    public long getChangeDuration() {
        return 300L;
    }
}
