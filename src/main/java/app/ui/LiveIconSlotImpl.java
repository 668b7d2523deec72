/*
 * IIconSlot that returns the card click callback as its animation handle and a new
 * MergedAnimatorListenerAdapter on each getAnimatorListener call. getScheme does nothing.
 */
package app.ui;

import adapter.MergedAnimatorListenerAdapter;

import android.animation.Animator;

import com.bytedance.android.live.slot.IIconSlot;

public final class LiveIconSlotImpl implements IIconSlot {
    public final AnimationHandle cardCallback;

    public LiveIconSlotImpl(LeadsGenCardClickCallback cardCallback) {
        this.cardCallback = cardCallback;
    }

    @Override
    public final Animator.AnimatorListener getAnimatorListener() {
        return new MergedAnimatorListenerAdapter(0);
    }

    @Override
    public final AnimationHandle getAnimationHandle() {
        return this.cardCallback;
    }

    @Override
    public final void getScheme() {
    }
}
