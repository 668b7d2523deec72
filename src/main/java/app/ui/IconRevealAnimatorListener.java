/*
 * When an earlier animation ends, fills an icon from a remote image or a fixed drawable, swaps
 * which of the placeholder and badge icons is shown, and then grows and fades the container in
 * from nothing. The branch depends only on whether an image model was given at construction. All
 * views are captured up front, so they must still be usable when the animation ends.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.FrameLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconRevealAnimatorListener extends AnimatorListenerAdapter {
    public final ImageModel image;
    public final InteractModuleViewBinder binder;
    public final TuxIconView imageIcon;
    public final LiveIconView placeholderIcon;
    public final TuxIconView badgeIcon;
    public final FrameLayout container;

    public IconRevealAnimatorListener(ImageModel imageModel, TuxIconView tuxIconView, LiveIconView liveIconView,
                                      TuxIconView tuxIconView2, InteractModuleViewBinder interactModuleViewBinder, FrameLayout frameLayout) {
        image = imageModel;
        imageIcon = tuxIconView;
        placeholderIcon = liveIconView;
        badgeIcon = tuxIconView2;
        binder = interactModuleViewBinder;
        container = frameLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // No image: set the fixed drawable, make the placeholder VISIBLE (0), and make the badge
        // INVISIBLE (4) so that it keeps its layout space.
        if (image == null) {
            imageIcon.setImageResource(R.drawable.cn4);
            ViewUtils5.setVisibility(placeholderIcon, 0);
            ViewUtils5.setViewVisibility(badgeIcon, 4);
        } else {
            // With an image: load it progressively into the icon, show the badge, and set the
            // placeholder GONE (8) so that it gives up its space.
            ImageRequestBuilder4 builder = ImageLoader2.getInstance().builderFor(image);
            builder.progressiveEnabled = Boolean.TRUE;
            builder.into(imageIcon);
            ViewUtils5.setViewVisibility(badgeIcon, 0);
            ViewUtils5.setVisibility(placeholderIcon, 8);
        }
        InteractModuleViewBinder viewBinder = binder;
        FrameLayout frameLayout = container;
        // getClass only forces a null check; nothing else of the binder is used.
        viewBinder.getClass();
        // Scale and alpha all start at 0, so the container jumps to invisible and zero size, then
        // reaches full size and opacity over 300 ms.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(frameLayout, "scaleX", new float[]{0.0f, 1.0f});
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(frameLayout, "scaleY", new float[]{0.0f, 1.0f});
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(frameLayout, "alpha", new float[]{0.0f, 1.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3);
        animatorSet.setDuration(300);
        // The outer set adds no timing of its own; it only plays the inner set.
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.play((Animator) animatorSet);
        animatorSet2.start();
    }
}
