/*
 * Item animator for the favorite grid with a 150 ms base duration. Added tiles slide vertically
 * into place over 350 ms along a Bezier curve. Draggable favorite tiles rise from one item height
 * below, other tiles drop from one height above, and empty-item holders fall back to the base add
 * animation. Change animations started by the base class are retimed to 350 ms with an
 * accelerating curve.
 */
package app.ui;

import Y.ALAdapterS13S0300000_26;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 收藏礼物动画执行器
 */
public final class FavoriteItemAnimator extends BaseItemAnimator {
    public final AccelerateInterpolator interpolator;
    public final BezierInterpolator2 addInterpolator;

    public FavoriteItemAnimator() {
        duration = 150L;
        this.interpolator = new AccelerateInterpolator();
        this.addInterpolator = new BezierInterpolator2(0.16, 0.64, 0.31, 0.98);
    }

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder holder) {
        View itemView = holder.itemView;
        // Empty-item holders skip the slide, and the method reports true without using the base
        // result.
        if (holder instanceof EmptyItemViewHolder) {
            super.animateAdd(holder);
            return true;
        }
        float startY;
        if (holder instanceof FavoriteItemViewHolder &&
                ((FavoriteItemViewHolder) holder).draggable) {
            // For example, a 120 px tall draggable tile starts at translationY 120 and animates up
            // to 0.
            startY = (float) itemView.getHeight();
        } else {
            startY = (float) (-1 * itemView.getHeight());
        }
        ViewUtils5.setTranslationY(itemView, startY);
        itemView.animate()
                .translationY(0.0f)
                .setDuration(350L)
                .setInterpolator(addInterpolator)
                .setListener(new ALAdapterS13S0300000_26(itemView, this, holder, 3))
                .start();
        return true;
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder holder, int fromLeft, int fromTop, int toLeft, int toTop) {
        boolean result = super.animateChange(holder, fromLeft, fromTop, toLeft, toTop);
        // The animation is retuned only when the base class accepted the change; otherwise the
        // false result is passed through unchanged.
        if (result) {
            holder.itemView.animate()
                    .setInterpolator(interpolator)
                    .setDuration(350L)
                    .start();
        }
        return result;
    }
}
