/*
 * Animator listener that, when the animation starts, applies a stored alpha and layout params to a
 * view, makes it visible, then logs the resulting visibility and bottom margin. The other three
 * callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public final class MarginAnimatorListener implements Animator.AnimatorListener {
    public final float alpha;
    public final ViewGroup.MarginLayoutParams params;
    public final View view;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    public MarginAnimatorListener(View view, float alpha, ViewGroup.MarginLayoutParams params) {
        this.view = view;
        this.alpha = alpha;
        this.params = params;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Alpha is applied before the view becomes visible, so it never shows at its previous
        // alpha.
        ViewUtils5.setViewAlpha(this.view, this.alpha);
        ViewUtils5.setLayoutParams(this.view, this.params);
        ViewUtils5.setVisibility(View.VISIBLE, this.view);
        // The log reports what the view actually holds after the three setters above.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("[step 4 anim] doOnStart, visibility ");
        View view = this.view;
        boolean visible = false;
        if (view.getVisibility() == View.VISIBLE) {
            visible = true;
        }
        newBuilder.append(visible);
        newBuilder.append(", margin ");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Integer bottomMargin = null;
        // Params that are not MarginLayoutParams log null as the margin rather than failing the
        // cast.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (marginLayoutParams != null) {
            bottomMargin = Integer.valueOf(marginLayoutParams.bottomMargin);
        }
        newBuilder.append(bottomMargin);
        StringBuilderUtils.log(newBuilder);
    }
}
