/*
 * Icon slot for LSProductBeforeLiveWidget with no animator listener and a no-op getScheme; each
 * getViewEventHandler call returns a new PreLiveShopBagClickHandler bound to the same widget, and
 * that handler deals with the clicks.
 */
package app.ui;

import android.animation.Animator;

import com.bytedance.android.live.slot.IIconSlot;

public final class PreLiveIconSlot implements IIconSlot {
    public final LSProductBeforeLiveWidget owner;

    public PreLiveIconSlot(LSProductBeforeLiveWidget productBeforeLiveWidget) {
        this.owner = productBeforeLiveWidget;
    }

    @Override
    public final Animator.AnimatorListener getAnimatorListener() {
        return null;
    }

    @Override
    public final AnimationHandle getViewEventHandler() {
        return new PreLiveShopBagClickHandler(this.owner);
    }

    @Override
    public final void getScheme() {
    }
}
