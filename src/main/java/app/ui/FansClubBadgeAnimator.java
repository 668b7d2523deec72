/*
 * Plays a two-phase banner animation. The first phase animates the host's content view from its
 * current width to the measured width of an icon row, fading that row in while the right icon and
 * left text fade out. After a 2500 ms delay the second phase reverses the width and all three
 * fades. The constructor only stores views and looks up three child views. animateBadge drives the
 * whole sequence and does nothing without a host. The caller's callback is attached to the outer
 * set that holds both phases.
 */
package app.ui;

import Y.MergedAnimatorListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class FansClubBadgeAnimator extends WeakGuideAnimator {
    public final ImageView badgeImage;
    public final LiveIconView contentIcon;
    public final LiveIconView liveIcon;
    public final Function0<AnimatorSet> animatorFactory;
    public final TitleTextView badgeText;
    public final AnimEventHandler animHost;
    public final ImageView arrowIcon;
    public final ImageView rightIcon;
    public final TitleTextView leftText;
    public final TitleTextView rightText;
    public final LinearLayout contentLayout;
    public final TitleTextView countText;
    public final ImageView starIcon;
    public final LinearLayout badgeLayout;

    /**
     * Returns at once, without calling onAnimationEnd, when animHost is null. Otherwise it
     * notifies the host, loads the star image and adjusts the icon and margin. It then measures
     * the content row and starts both phases together.
     */
    public final void animateBadge(String iconUrl, boolean isAnchor, String textContent, Function0 onAnimationEnd) {
        int widthFullText;
        int widthContentOnly;
        AnimEventHandler host = this.animHost;
        if (host == null) {
            return;
        }
        ((BannerHostView) host).onGuideAnimStart();
        ImageLoadUtils.loadImage(this.starIcon, iconUrl, textContent);
        LiveIconView icon = this.contentIcon;
        if (icon != null) {
            // Anchors hide the content icon (8 is GONE) and others show it (0 is VISIBLE).
            ViewExtensions.setVisibility(icon, isAnchor ? 8 : 0);
        }
        View starView = this.starIcon;
        ViewGroup.LayoutParams layoutParams = null;
        if (starView != null) {
            layoutParams = starView.getLayoutParams();
        }
        // Only LinearLayout params get the margin, and this check is also false when starIcon is
        // null. Anchors get a dimension-resource margin and others get 0.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            params.setMarginStart(isAnchor ? ResUtils.getDimensionPixelSize(R.dimen.awm) : 0);
            ViewExtensions.setLayoutParams(this.starIcon, params);
        }
        LinearLayout layoutWrapper = this.contentLayout;
        if (layoutWrapper != null) {
            // Measure the content while it is laid out but not yet visible.
            ViewExtensions.applyVisibility(4, layoutWrapper);
            // A spec of (0, 0) means UNSPECIFIED with size 0, so the row reports its natural width
            // regardless of its parent's bounds. The row is INVISIBLE (4) while measured, so it is
            // laid out but not drawn.
            layoutWrapper.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        }
        // The host's current laid-out width is the full width; it is 0 if the view is absent or
        // not yet laid out.
        View root = ((BannerHostView) this.animHost).contentView;
        if (root != null) {
            widthFullText = root.getWidth();
        } else {
            widthFullText = 0;
        }
        LinearLayout layoutContent = this.contentLayout;
        if (layoutContent != null) {
            widthContentOnly = layoutContent.getMeasuredWidth();
        } else {
            widthContentOnly = 0;
        }
        LinearLayout layoutWrapperFinal = this.contentLayout;
        if (layoutWrapperFinal != null) {
            // After measuring, the row is set to GONE (8) so it takes no space before the
            // animation runs.
            ViewExtensions.applyVisibility(8, layoutWrapperFinal);
        }
        AnimatorSet animatorSet1 = new AnimatorSet();

        // Phase one animates from the full width to the content-only width, for example 240 px to
        // 96 px.
        ValueAnimator anim1 = createProgressAnimator(widthFullText, widthContentOnly);

        // Content fade-in animator
        ObjectAnimator iconShowAnim = ObjectAnimator.ofFloat(this.contentLayout, View.ALPHA, new float[]{0.0F, 1.0F});
        iconShowAnim.setInterpolator(WeakGuideAnimator.getInterpolatorByType(5));
        iconShowAnim.setDuration(300L);
        // The 200 ms delay plus the 300 ms duration makes the row's fade-in end at 500 ms, later
        // than the two 200 ms fades.
        iconShowAnim.setStartDelay(200L);
        iconShowAnim.addListener(new MergedAnimatorListener(this, 29));

        // Right icon hide animator
        ObjectAnimator rightIconHideAnim = WeakGuideAnimator.createInterpolatedAnimator(this.rightIcon, View.ALPHA, 1.0F, 0.0F);
        rightIconHideAnim.setDuration(200L);
        rightIconHideAnim.addListener(new MergedAnimatorListener(this, 31));

        // Left text hide animator
        ObjectAnimator leftTextHideAnim = WeakGuideAnimator.createInterpolatedAnimator(this.leftText, View.ALPHA, 1.0F, 0.0F);
        leftTextHideAnim.setDuration(200L);
        leftTextHideAnim.addListener(new MergedAnimatorListener(this, 33));

        // All four animators start together, so the fades in this phase finish by 500 ms.
        animatorSet1.playTogether(anim1, iconShowAnim, rightIconHideAnim, leftTextHideAnim);

        // Second phase: restore the original width after a delay
        AnimatorSet animatorSet2 = new AnimatorSet();
        // Phase two reverses the width, for example 96 px back to 240 px.
        ValueAnimator anim2 = createProgressAnimator(widthContentOnly, widthFullText);

        // Right icon show animator
        ObjectAnimator rightIconShowAnim = WeakGuideAnimator.createInterpolatedAnimator(this.rightIcon, View.ALPHA, 0.0F, 1.0F);
        rightIconShowAnim.setDuration(200L);
        rightIconShowAnim.addListener(new MergedAnimatorListener(this, 34));

        // Left text show animator
        ObjectAnimator leftTextShowAnim = WeakGuideAnimator.createInterpolatedAnimator(this.leftText, View.ALPHA, 0.0F, 1.0F);
        leftTextShowAnim.setDuration(200L);
        leftTextShowAnim.addListener(new MergedAnimatorListener(this, 36));

        // Content fade-out animator
        ObjectAnimator iconHideAnim = ObjectAnimator.ofFloat(this.contentLayout, View.ALPHA, new float[]{1.0F, 0.0F});
        iconHideAnim.setInterpolator(WeakGuideAnimator.getInterpolatorByType(5));
        iconHideAnim.setDuration(200L);
        iconHideAnim.addListener(new MergedAnimatorListener(this, 39));

        // Both phases are played together, so this delay counts from the outer set's start, not
        // from the end of phase one. The reverse begins at 2500 ms, leaving the content shown for
        // about 2 s after its 500 ms fade-in.
        animatorSet2.setStartDelay(2500L);
        animatorSet2.playTogether(anim2, rightIconShowAnim, leftTextShowAnim, iconHideAnim);

        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.addListener(new MergedAnimatorListener(onAnimationEnd, 41));
        // The outer listener fires only when the later of the two phases ends, so onAnimationEnd
        // runs after the reverse phase.
        animatorSet3.playTogether(animatorSet1, animatorSet2);
        animatorSet3.start();
    }

    public FansClubBadgeAnimator(AnimEventHandler host, ImageView arrowIcon, ImageView rightIcon,
                                   TitleTextView leftText, TitleTextView rightText, LinearLayout contentLayout,
                                   LiveIconView liveIcon, TitleTextView countText, ImageView starIcon,
                                   GuideEffectView effectView, LinearLayout badgeLayout,
                                   FansBadgeAnimatorSetRef animatorFactory, BPEAHandler handler) {
        // The base animator receives the host, the effect view and the handler.
        super(host, effectView, handler);
        this.animHost = host;
        this.arrowIcon = arrowIcon;
        this.rightIcon = rightIcon;
        this.leftText = leftText;
        this.rightText = rightText;
        this.contentLayout = contentLayout;
        this.liveIcon = liveIcon;
        this.countText = countText;
        this.starIcon = starIcon;
        this.badgeLayout = badgeLayout;
        this.animatorFactory = animatorFactory;
        // Each child lookup depends on its container: a null badgeLayout or contentLayout leaves
        // that child null. animateBadge null-checks contentIcon before using it.
        this.badgeImage = badgeLayout != null ? (ImageView) badgeLayout.findViewById(R.id.l1b) : null;
        this.badgeText = badgeLayout != null ? (TitleTextView) badgeLayout.findViewById(R.id.yty) : null;
        this.contentIcon = contentLayout != null ? (LiveIconView) contentLayout.findViewById(R.id.w2y) : null;
    }
}
