/*
 * Ties a view holder's lifecycle observer to its item view being attached to a window. On attach,
 * the observer is added to the Lifecycle of the IMDPMobAbility found for the holder's item view;
 * on detach, it is removed from that Lifecycle. Both callbacks also set the holder's isBound flag
 * to false.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.music.ui.IMDPMobAbility;
import com.ss.android.ugc.aweme.music.ui.MDPSquareShowMoreViewHolder;
import com.ss.android.ugc.aweme.music.ui.MDPSquareShowMoreViewHolder$bindAweme$lifecycleObserver$1;

/**
 * Attach state listener for MDPSquareShowMoreViewHolder
 */
public final class MDPAttachStateListener implements View.OnAttachStateChangeListener {
    public final MDPSquareShowMoreViewHolder holder;
    public final MDPSquareShowMoreViewHolder$bindAweme$lifecycleObserver$1 observer;

    public MDPAttachStateListener(MDPSquareShowMoreViewHolder holder, MDPSquareShowMoreViewHolder$bindAweme$lifecycleObserver$1 observer) {
        this.holder = holder;
        this.observer = observer;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.holder.isBound = false;

        // The ability is looked up fresh on each callback from the item view's scope. If there is
        // no ability, or it returns no lifecycle, nothing is registered, but the isBound reset
        // above has still happened.
        IMDPMobAbility ability = (IMDPMobAbility) AbilityRegistry.getAbility(AbilityScope.forView(this.holder.itemView, null), IMDPMobAbility.class, null);

        if (ability != null) {
            Lifecycle lifecycle = ability.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this.observer);
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.holder.isBound = false;

        IMDPMobAbility ability = (IMDPMobAbility) AbilityRegistry.getAbility(AbilityScope.forView(this.holder.itemView, null), IMDPMobAbility.class, null);

        if (ability != null) {
            Lifecycle lifecycle = ability.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this.observer);
            }
        }
    }
}
