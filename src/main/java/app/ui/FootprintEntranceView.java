package app.ui;

import Y.AAListenerS157S0300000_12;
import Y.AAListenerS258S0200000_3;
import Y.AAListenerS300S0100000_3;
import Y.AAListenerS308S0100000_12;
import Y.AUListenerS237S0100000_1;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class FootprintEntranceView extends FrameLayout {
    public final AnimatedView avatarContainer;
    public ConstraintLayout clEntranceContainer;
    public final EntranceAnimators animators;
    public final SearchTreeEntry abilityHost;

    public FootprintEntranceView(Context context, SearchTreeEntry view) {
        super(context, null, 0);

        FrameLayout.inflate(context, R.layout.eo9, this);

        this.abilityHost = view;
        this.animators = new EntranceAnimators(view);
        this.avatarContainer = (AnimatedView) findViewById(R.id.rhm);

        TouchEffectUtil.applyTouchEffect(this, AnimProperty.ALPHA, 0.0f);
    }

    public final void cancelAnimations() {
        EntranceAnimators animatorHolder = this.animators;

        if (animatorHolder != null) {
            AnimatorSet showAnimator = animatorHolder.showAnimator;
            if (showAnimator != null && showAnimator.isRunning()) {
                showAnimator.cancel();
            }

            AnimatorSet hideAnimator = animatorHolder.hideAnimator;
            if (hideAnimator != null && hideAnimator.isRunning()) {
                hideAnimator.cancel();
            }

            AnimatorSet fadeAnimator = animatorHolder.fadeAnimator;
            if (fadeAnimator != null && fadeAnimator.isRunning()) {
                fadeAnimator.cancel();
            }
        }

    }

    public final View getAnchorPoint() {
        return this.getFlIconContainerFromXml();
    }

    public final ConstraintLayout getClEntranceContainerFromXml() {
        ConstraintLayout view = this.clEntranceContainer;

        if (view == null) {
            View findViewById = this.findViewById(R.id.dk5);
            view = (ConstraintLayout) findViewById;
            this.clEntranceContainer = view;
        }

        return view;
    }

    public final FrameLayout getFlIconContainerFromXml() {
        FrameLayout view = this.flIconContainer;

        if (view == null) {
            View findViewById = this.findViewById(R.id.hqr);
            view = (FrameLayout) findViewById;
            this.flIconContainer = view;
        }

        return view;
    }

    public final AvatarView5 getIvAvatarFromXml() {
        AvatarView5 view = this.ivAvatar;

        if (view == null) {
            View findViewById = this.findViewById(R.id.ktl);
            view = (AvatarView5) findViewById;
            this.ivAvatar = view;
        }

        return view;
    }

    public final TuxIconView getIvFootprintFromXml() {
        TuxIconView view = this.ivFootprint;

        if (view == null) {
            View findViewById = this.findViewById(R.id.l20);
            view = (TuxIconView) findViewById;
            this.ivFootprint = view;
        }

        return view;
    }

    public final TuxTextView getTvNumberFromXml() {
        TuxTextView view = this.tvNumber;

        if (view == null) {
            View findViewById = this.findViewById(R.id.z7z);
            view = (TuxTextView) findViewById;
            this.tvNumber = view;
        }

        return view;
    }

    public final void showEntranceAnimation(AnimatorSet hideSet) {
        ConstraintLayout container = this.getClEntranceContainerFromXml();

        AnimatedView animatedView;
        AnimatorSet showAnimator;

        if (container != null) {
            animatedView = this.avatarContainer;

            if (animatedView != null) {
                EntranceAnimators animators2 = this.animators;

                if (animators2 != null) {
                    container = this.getClEntranceContainerFromXml();
                    showAnimator = animators2.showAnimator;

                    if (showAnimator == null || !showAnimator.isRunning()) {
                        ViewAttachTracker.prepare(animatedView);
                        animatedView.setAlpha(0.0f);

                        int visibility = animatedView.getVisibility();

                        animatedView.setVisibility(0);
                        AttachInfoRecomputeHelper.onVisibilityChanged(visibility, 0, animatedView);

                        animatedView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));

                        View capsuleInner = animatedView.getCapsuleInnerView();

                        int capsuleWidth = capsuleInner.getMeasuredWidth();
                        int collapsedOffset = -capsuleWidth + 146 - DimensionUtils2.toInt(DpConverter2.dpToPx(8));

                        ViewGroup.MarginLayoutParams params  = (ViewGroup.MarginLayoutParams) capsuleInner.getLayoutParams();

                        params.setMarginEnd(-capsuleWidth - DimensionUtils2.toInt(DpConverter2.dpToPx(20)));
                        ViewUtils5.setLayoutParams(capsuleInner, params);

                        ValueAnimator expandAnimator = ValueAnimator.ofInt(collapsedOffset, 0);

                        expandAnimator.addUpdateListener(new AUListenerS237S0100000_1(capsuleInner, 6));
                        expandAnimator.setDuration(400L);
                        expandAnimator.setStartDelay(700L);

                        ObjectAnimator showFadeIn = ObjectAnimator.ofFloat(animatedView, "alpha", new float[]{0.0f, 1.0f});

                        showFadeIn.setDuration(400L);
                        showFadeIn.setStartDelay(700L);

                        ObjectAnimator hideFadeOut = ObjectAnimator.ofFloat(animatedView, "alpha", new float[]{1.0f, 0.0f});

                        hideFadeOut.setDuration(300L);
                        hideFadeOut.setStartDelay(4100L);

                        ValueAnimator collapseAnimator = ValueAnimator.ofInt(0, collapsedOffset);

                        collapseAnimator.addUpdateListener(new AUListenerS237S0100000_1(capsuleInner, 7));
                        collapseAnimator.setDuration(300L);
                        collapseAnimator.setStartDelay(4100L);

                        AnimatorSet showHideSet = new AnimatorSet();

                        showHideSet.playTogether(new Animator[]{expandAnimator, showFadeIn, hideFadeOut, collapseAnimator});
                        showHideSet.addListener(new AAListenerS308S0100000_12(animators2, 5));
                        showHideSet.addListener(new AAListenerS258S0200000_3(animatedView, capsuleInner, 0));
                        showHideSet.addListener(new AAListenerS157S0300000_12(animatedView, capsuleInner, animators2, 0));
                        animators2.showAnimator = showHideSet;
                        if (hideSet != null) {
                            animators2.hideAnimator = hideSet;
                        }

                        ViewUtils5.applyVisibility(0, container);

                        ObjectAnimator containerFadeOut = ObjectAnimator.ofFloat(container, "alpha", new float[]{1.0f, 0.0f});

                        containerFadeOut.setDuration(400L);
                        containerFadeOut.setStartDelay(700L);

                        ObjectAnimator containerFadeIn = ObjectAnimator.ofFloat(container, "alpha", new float[]{0.0f, 1.0f});

                        containerFadeIn.setDuration(200L);
                        containerFadeIn.setStartDelay(4200L);

                        ObjectAnimator containerScaleX = ObjectAnimator.ofPropertyValuesHolder(container, PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{0.4f, 1.0f}), PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{0.4f, 1.0f}));

                        containerScaleX.setDuration(200L);
                        containerScaleX.setStartDelay(4200L);
                        containerScaleX.setInterpolator(InterpolatorFactory3.createInterpolator());

                        AnimatorSet containerSet = new AnimatorSet();

                        containerSet.playTogether(new Animator[]{containerFadeOut, containerFadeIn, containerScaleX});
                        containerSet.addListener(new AAListenerS300S0100000_3(container, 5));
                        containerSet.addListener(new AAListenerS300S0100000_3(container, 6));
                        animators2.fadeAnimator = containerSet;

                        AnimatorSet finalSet = new AnimatorSet();
                        AnimatorSet hideAnimator2 = animators2.hideAnimator;

                        if (hideAnimator2 == null) {
                            finalSet.playTogether(new Animator[]{animators2.fadeAnimator, animators2.showAnimator});
                        } else {
                            finalSet.playTogether(new Animator[]{hideAnimator2, animators2.fadeAnimator, animators2.showAnimator});
                        }

                        finalSet.start();
                    }
                }
            }
        }

    }

    public final void setClEntranceContainerFromXml(ConstraintLayout layout) {
        this.clEntranceContainer = layout;
    }

    public final void setContentDescription(String description) {
        View iconView = this.getFlIconContainerFromXml();
        if (iconView != null) {
            iconView.setContentDescription(description);
        }

    }

    public final void setFlIconContainerFromXml(FrameLayout layout) {
        this.flIconContainer = layout;
    }

    public final void setIconAvatarUrl(UrlModel model) {
        if (model == null) {
            ViewUtils5.setIconVisibility(this.getIvFootprintFromXml(), 0);
            ViewUtils5.setAvatarVisibility(this.getIvAvatarFromXml(), 8);
        } else {
            AvatarView5.loadWithOptions(this.getIvAvatarFromXml(), ImageUrlModelsKt.toImageUrlModel(model), false, ImageSizeFactory.ofSize(100), null, false, false, null, null, false, null, 1018);
            ViewUtils5.setIconVisibility(this.getIvFootprintFromXml(), 8);
            ViewUtils5.setAvatarVisibility(this.getIvAvatarFromXml(), 0);
        }

    }

    public final void setIvAvatarFromXml(AvatarView5 view) {
        this.ivAvatar = view;
    }

    public final void setIvFootprintFromXml(TuxIconView view) {
        this.ivFootprint = view;
    }

    public final void setTvNumberFromXml(TuxTextView view) {
        this.tvNumber = view;
    }

    public final void setUnReadNum(int count) {
        TuxTextView view = this.getTvNumberFromXml();
        int visibility;
        if (count > 0) {
            this.getTvNumberFromXml().setText(String.valueOf(Math.min(count, 99)));
            visibility = 0;
        } else {
            visibility = 8;
        }

        ViewUtils5.setTextVisibility(view, visibility);
    }

    public FrameLayout flIconContainer;
    public TuxIconView ivFootprint;
    public AvatarView5 ivAvatar;
    public TuxTextView tvNumber;
}
