/*
 * Animates the width of one action view in a seller module view holder while fading out its follow
 * button. kind picks which of three holder classes the stored holder is cast to, and the three
 * updaters otherwise do the same work. Each frame unboxes an Integer from the animator, so it must
 * produce Integer values, as one built with ValueAnimator.ofInt does. The follow button's alpha
 * falls from 1 at startWidth to 0 at endWidth, and the button is passed to ViewExtensionsKt2.hide
 * once the width reaches endWidth.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.ui.ViewAttachTracker;
import app.ui.ViewExtensionsKt2;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV2VH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV3VH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVH;

public class SellerWidthAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update this listener performs.
    public final int kind;
    /**
     * View holder read on every frame; its class must match kind or the cast throws
     * ClassCastException.
     */
    public Object holder;
    /**
     * Range used only for the follow button's alpha and hide step; the width itself comes from the
     * animator.
     */
    public int startWidth;
    public int endWidth;

    public SellerWidthAnimUpdateListener(Object holder, int startWidth, int endWidth, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0:
                updateSellerV3Width((SellerWidthAnimUpdateListener) (Object) this, animator);
                break;
            case 1:
                updateSellerV2Width((SellerWidthAnimUpdateListener) (Object) this, animator);
                break;
            case 2:
                updateSellerWidth((SellerWidthAnimUpdateListener) (Object) this, animator);
                break;
        }
    }

    public static final void updateSellerV3Width(SellerWidthAnimUpdateListener listener, ValueAnimator animator) {
        int width = (Integer) animator.getAnimatedValue();
        View tertiary = ((USSESSellerModuleV3VH) listener.holder).getTertiaryTextView();
        if (tertiary != null) {
            ViewGroup.LayoutParams params = tertiary.getLayoutParams();
            if (params != null) {
                // With no layout params the width is not stored, but requestLayout still runs.
                params.width = width;
            }
            tertiary.requestLayout();
        }
        View follow = ((USSESSellerModuleV3VH) listener.holder).getFollowButton();
        if (follow != null) {
            // For startWidth 200, endWidth 0 and width 150 this is 1 - (-50 / -200) = 0.75. The
            // float cast avoids integer division; equal start and end widths make the divisor
            // zero.
            float alpha = 1.0f - (width - listener.startWidth) / (float) (listener.endWidth - listener.startWidth);
            ViewAttachTracker.track(follow);
            follow.setAlpha(alpha);
            // Exact equality holds on the final frame, when an int animator yields its end value;
            // an animator cancelled earlier leaves the button partly faded and not hidden.
            if (width == listener.endWidth) {
                ViewExtensionsKt2.hide(follow);
            }
        }
    }

    /**
     * Same steps as updateSellerV3Width, applied to the secondary action view of a
     * USSESSellerModuleV2VH.
     */
    public static final void updateSellerV2Width(SellerWidthAnimUpdateListener listener, ValueAnimator animator) {
        int width = (Integer) animator.getAnimatedValue();
        View secondary = ((USSESSellerModuleV2VH) listener.holder).getSecondaryActionView();
        if (secondary != null) {
            ViewGroup.LayoutParams params = secondary.getLayoutParams();
            if (params != null) {
                params.width = width;
            }
            secondary.requestLayout();
        }
        View follow = ((USSESSellerModuleV2VH) listener.holder).getFollowButton();
        if (follow != null) {
            float alpha = 1.0f - (width - listener.startWidth) / (float) (listener.endWidth - listener.startWidth);
            ViewAttachTracker.track(follow);
            follow.setAlpha(alpha);
            if (width == listener.endWidth) {
                ViewExtensionsKt2.hide(follow);
            }
        }
    }

    /**
     * Same steps as updateSellerV3Width, applied to the secondary action view of a
     * USSESSellerModuleVH.
     */
    public static final void updateSellerWidth(SellerWidthAnimUpdateListener listener, ValueAnimator animator) {
        int width = (Integer) animator.getAnimatedValue();
        View secondary = ((USSESSellerModuleVH) listener.holder).getSecondaryActionView();
        if (secondary != null) {
            ViewGroup.LayoutParams params = secondary.getLayoutParams();
            if (params != null) {
                params.width = width;
            }
            secondary.requestLayout();
        }
        View follow = ((USSESSellerModuleVH) listener.holder).getFollowButton();
        if (follow != null) {
            float alpha = 1.0f - (width - listener.startWidth) / (float) (listener.endWidth - listener.startWidth);
            ViewAttachTracker.track(follow);
            follow.setAlpha(alpha);
            if (width == listener.endWidth) {
                ViewExtensionsKt2.hide(follow);
            }
        }
    }
}
