/*
 * Icon slot bound to a LiveShopBagWidget: each getAnimatorListener call builds a fresh adapter
 * from the widget and the constant 2, each getViewEventHandler call builds a fresh
 * ShelfIconClickListener for the same widget, and getScheme does nothing.
 */
package app.ui;

import Y.ALAdapterS24S0100000_29;

import android.animation.Animator;

import com.bytedance.android.live.slot.IIconSlot;

public final class AnchorShelfIconSlot implements IIconSlot {
    public final LiveShopBagWidget owner;

    public AnchorShelfIconSlot(LiveShopBagWidget liveShopBagWidget) {
        this.owner = liveShopBagWidget;
    }

    @Override
    public final Animator.AnimatorListener getAnimatorListener() {
        return new ALAdapterS24S0100000_29(this.owner, 2);
    }

    @Override
    public final AnimationHandle getViewEventHandler() {
        return new ShelfIconClickListener(this.owner);
    }

    @Override
    public final void getScheme() {
    }
}
