/*
 * Fades and slides RecyclerView items with two local queues on top of the base animator.
 * FadeInViewHolder additions go into the local queue, starting fully visible and untranslated,
 * while other additions and all removals go to the base class. runPendingAnimations lets the base
 * class run first, then sets up ViewPropertyAnimator runs with ProgressInterpolator for the local
 * queues, emptying each one as it goes. endAnimations and endAnimation clear the local queues,
 * restoring views and dispatching finished callbacks.
 */
package app.ui;

import Y.ALAdapterS3S0200000_5;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class FadeItemAnimator extends BaseItemAnimator {
    public final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    public final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();

    {
        // Add, remove and move durations are all set to 300 ms.
        removeDuration = 300;
        addDuration = 300;
        moveDuration = 300;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        super.animateRemove(holder);
        // Returns true whatever the base class returned, so a runPendingAnimations call is always
        // requested.
        return true;
    }


    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        if (!pendingRemovals.isEmpty()) {
            for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
                // Walking backwards lets the index-based remove drop each entry without skipping
                // the next one.
                RecyclerView.ViewHolder holder = ListProtector.get(pendingRemovals, i);
                // With no start() call, the animator starts by itself on the next frame, so the
                // listener and interpolator set after the duration still apply.
                holder.itemView.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).translationY(0f).setDuration(removeDuration).setListener(new ALAdapterS3S0200000_5(this, holder, 12)).setInterpolator(new ProgressInterpolator());
                ListProtector.remove(pendingRemovals, i);
            }
        }
        if (!pendingAdditions.isEmpty()) {
            for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder holder = ListProtector.get(pendingAdditions, i);
                // Alpha goes from 1 toward 0 while the view slides left by its own width; a 400 px
                // wide item ends at translationX -400.
                holder.itemView.animate().alpha(0.0f).translationX(-(float) holder.itemView.getWidth()).setDuration(addDuration).setListener(new ALAdapterS3S0200000_5(this, holder, 13)).setInterpolator(new ProgressInterpolator());
                ListProtector.remove(pendingAdditions, i);
            }
        }
    }

    @Override
    public void endAnimations() {
        if (!pendingRemovals.isEmpty()) {
            for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder holder = ListProtector.get(pendingRemovals, i);
                resetViewProperties(holder.itemView);
                dispatchRemoveFinished(holder);
                ListProtector.remove(pendingRemovals, i);
            }
        }
        if (!pendingAdditions.isEmpty()) {
            for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder holder = ListProtector.get(pendingAdditions, i);
                resetViewProperties(holder.itemView);
                // Each holder is reset before its callback, and its entry is removed by index.
                dispatchRemoveFinished(holder);
                ListProtector.remove(pendingAdditions, i);
            }
        }
        super.endAnimations();
    }
    @Override
    public boolean isRunning() {
        // True while either local queue holds a holder or the base class reports activity.
        return !pendingRemovals.isEmpty() ||
                !pendingAdditions.isEmpty() || super.isRunning();
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        if (holder instanceof FadeInViewHolder) {
            // A full-alpha, unshifted start gives the animation in runPendingAnimations a known
            // starting point.
            ViewUtils2.setAlpha(holder.itemView, 1.0f);
            ViewUtils2.setTranslationX(holder.itemView, 0f);
            pendingAdditions.add(holder);
        } else {
            super.animateAdd(holder);
        }
        return true;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // Cancel first so a running fade or slide stops before the queues are checked; here the
        // callback goes out before the view is reset.
        holder.itemView.animate().cancel();
        if (pendingRemovals.remove(holder)) {
            dispatchRemoveFinished(holder);
            resetViewProperties(holder.itemView);
        }
        if (pendingAdditions.remove(holder)) {
            dispatchAddFinished(holder);
            resetViewProperties(holder.itemView);
        }
        super.endAnimation(holder);
    }
    /**
     * Restores full alpha, zero translation and unit scale.
     */
    public static void resetViewProperties(View itemView) {
        ViewUtils2.setAlpha(itemView, 1.0f);
        ViewUtils2.setTranslationX(itemView, 0f);
        ViewUtils2.setTranslationY(itemView, 0f);
        ViewUtils2.setScaleX(itemView, 1.0f);
        ViewUtils2.setScaleY(itemView, 1.0f);
    }
}
