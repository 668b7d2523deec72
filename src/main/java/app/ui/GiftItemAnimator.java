/*
 * Item animator for gift lists. It fades added items in and leaves change and remove to the base
 * animator. animateAdd starts each new item at alpha 0 and animates it to alpha 1, with an
 * ItemAnimatorListener bound to the holder and this animator.
 */
package app.ui;

import Y.ItemAnimatorListener;

import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class GiftItemAnimator extends BaseItemAnimator {
    public GiftItemAnimator() {
        // addDuration is set to 250 ms, but animateAdd sets its own 350 ms duration on the view's
        // animator.
        addDuration = 250L;
        new AccelerateInterpolator();
        new BezierInterpolator2(0.16d, 0.64d, 0.31d, 0.98d);
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2, AnimatorHolderInfo itemHolderInfo, AnimatorHolderInfo itemHolderInfo2) {
        return super.animateChange(viewHolder, viewHolder2, itemHolderInfo, itemHolderInfo2);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        ViewPropertyAnimator animate = viewHolder.itemView.animate();
        // Alpha is zeroed before the animation starts so the fade begins from fully transparent.
        ViewUtils5.setAlpha(viewHolder.itemView, 0.0f);
        animate.alpha(1.0f).setDuration(350L).setListener(new ItemAnimatorListener(viewHolder, this, 12)).start();
        // Returning true asks RecyclerView, under the ItemAnimator contract, to call
        // runPendingAnimations later.
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
        super.animateRemove(viewHolder);
        return true;
    }
}
