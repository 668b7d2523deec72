/*
 * Shows a Lottie-based guide inside a caller's FrameLayout. show inflates layout dcn at index 0,
 * wires the close button and the animator listener, and sets the hint text. It sizes the preview
 * when lottieType is 1 and derives the guide and content heights from the screen height. Finally
 * it either posts dismissRunnable after 5000 ms or starts loading the hint file from its first
 * URL, with result and failure listeners attached. dismiss undoes this: it clears showing,
 * detaches the task listeners, cancels both animations, removes the pending dismiss and removes
 * the view. Helper objects built with this share the view and state fields.
 */
package app.ui;

import Y.ACListenerS150S0100000_32;
import Y.ALAdapterS26S0100000_32;
import Y.ARunnableS117S0100000_32;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.sticker.panel.guide.ExtraParams;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

/**
 * Shows a Lottie guide animation for an effect.
 */
public final class LottieGuide implements EffectRenderer {

    public final Effect effect;
    public final ExtraParams extraParams;
    public final DismissCallback9 listener;

    public FrameLayout container;
    public View guideView;
    /**
     * May be null if the inflated layout has no view with id vi8, so every use is guarded.
     */
    public LottieAnimationView lottieView;
    public FrameLayout previewContainer;
    public View closeView;

    /**
     * Set only when the hint file has a URL; dismiss uses it to detach both listeners.
     */
    public LottieTask<LottieComposition2> lottieTask;
    /**
     * Cancelled by dismiss when non-null.
     */
    public ValueAnimator animator;
    public boolean showing;
    /**
     * True only when extraParams.manualClose equals 1; recorded during show.
     */
    public boolean manualCloseEnabled;

    public final Animation fadeInAnimation = AlphaAnimations.createAlphaAnimation(0.0f, 1.0f, 300L);

    {
        // Instance initializers run in textual order, so fadeInAnimation is already assigned here.
        // Fill-after keeps the final alpha of 1 once the 300 ms fade ends.
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setAnimationListener(new AnimationCallbackListener3(this, 4));
    }

    /**
     * Listener added to the Lottie task.
     */
    public final LottieTaskListener task6ResultHandler = new LottieTaskListener(this, 1);

    /**
     * Failure listener added to the Lottie task.
     */
    public final LottieTaskListener task6FailureListener = new LottieTaskListener(this, 0);

    /**
     * Only stores the dependencies; no views are touched until show.
     */
    public LottieGuide(Effect effect, ExtraParams extraParams, DismissCallback9 listener) {
        this.effect = effect;
        this.extraParams = extraParams;
        this.listener = listener;
    }

    /**
     * True when either the hint feature or the hint icon feature is enabled.
     */
    public static final boolean isHintAllowed() {
        return FeatureConfigHolder.INSTANCE.isHintEnabled()
                || FeatureConfigHolder.INSTANCE.isHintIconEnabled();
    }

    /**
     * Posted on container with a 5000 ms delay by show, and removed from the same view by dismiss.
     */
    public final ARunnableS117S0100000_32 dismissRunnable = new ARunnableS117S0100000_32(this, 101);

    @Override
    public final void show(FrameLayout container) {
        // These early returns leave every field untouched, so showing stays false and dismiss
        // later finds nothing to remove.
        if (container == null) {
            return;
        }
        if (extraParams == null) {
            return;
        }
        if (!extraParams.isLottieValid()) {
            return;
        }

        // Step 1: Initialize container
        //   - Store reference and inflate lottie guide view
        //   - Set up close button
        this.container = container;
        this.guideView = ViewUtils5.inflate(
                ViewUtils5.getLayoutInflater(container.getContext()),
                R.layout.dcn, container, false);
        // Index 0 makes the guide the first child, drawn beneath the container's existing
        // children.
        container.addView(guideView, 0);

        lottieView = guideView.findViewById(R.id.vi8);
        previewContainer = guideView.findViewById(R.id.ixx);
        closeView = guideView.findViewById(R.id.vi9);

        if (closeView != null) {
            ViewUtils5.setClickListener(new ACListenerS150S0100000_32(this, 43), closeView);
        }

        if (lottieView != null) {
            lottieView.setRepeatCount(1);
        }

        if (lottieView != null) {
            lottieView.addAnimatorListener(new ALAdapterS26S0100000_32(this, 17));
        }

        // Step 2: Set hint text
        //   - Show hint text, fading it in unless the hint features are on
        //   - Adjust the preview size based on type
        boolean hasHint = false;

        if (guideView != null) {
            TextView hintView = guideView.findViewById(R.id.vjh);
            if (hintView != null) {
                String hint = effect.getHint();
                if (hint != null && hint.length() > 0) {
                    hasHint = true;
                    // The hint fades in over 300 ms only when neither hint feature is enabled;
                    // otherwise it appears at once.
                    if (!isHintAllowed()) {
                        hintView.startAnimation(AlphaAnimations.createAlphaAnimation(0.0f, 1.0f, 300L));
                    }
                    hintView.setText(effect.getHint());
                } else {
                    // Clears any text left in the layout, and hasHint stays false, which forces
                    // the hint file branch below.
                    hintView.setText("");
                }
            }
        }

        ConstraintLayout contentLayout = null;
        if (guideView != null) {
            contentLayout = guideView.findViewById(R.id.ejo);
        }

        // lottieType 1 gives the preview container (ixx) a height of 240 dp and a 4:3 ratio; other
        // types keep the layout's own constraints.
        if (1 == extraParams.lottieType) {
            ConstraintSetBuilder csb = new ConstraintSetBuilder();
            csb.clone(contentLayout);
            csb.setHeight(R.id.ixx, (int) DisplayUtils.dpToPx(240.0f, container.getContext()));
            csb.setDimensionRatio(R.id.ixx, "4:3");
            csb.applyTo(contentLayout);
        }

        boolean manualClose = extraParams.manualClose == 1;
        this.manualCloseEnabled = manualClose;

        // Step 3: Calculate layout dimensions
        //   - Compute target height from screen
        //   - Apply dimensions to guide view and content
        int targetHeight = (int) DisplayUtils.dpToPx(264.0f, container.getContext());
        ViewGroup.LayoutParams guideLp = null;
        if (guideView != null) {
            guideLp = guideView.getLayoutParams();
            if (guideLp != null) {
                // Guide height is the screen height minus 264 dp. For example, a 2000 px screen at
                // density 2.75 gives 2000 − 726 = 1274 px.
                guideLp.height = ScreenUtils.getFullScreenHeight(container.getContext()) - targetHeight;
            }
        }

        if (guideView != null) {
            ViewUtils5.setViewLayoutParams(guideView, guideLp);
        }
        if (contentLayout != null) {
            ViewGroup.LayoutParams contentLp = contentLayout.getLayoutParams();
            if (contentLp != null) {
                // Content is a further 112 dp shorter than the guide. In the same example that is
                // 1274 − 308 = 966 px.
                contentLp.height = ScreenUtils.getFullScreenHeight(container.getContext()) - targetHeight
                        - (int) DisplayUtils.dpToPx(112.0f, container.getContext());
            }
            if (contentLayout != null) {
                ViewUtils5.setLayoutParams(contentLayout, contentLp);
            }
        }

        // Step 4: Schedule the dismiss after 5 seconds when hint text is shown,
        //   otherwise load the hint animation file (or schedule the dismiss if it has no URL)
        if (FeatureConfigHolder.INSTANCE.isHintEnabled() && hasHint) {
            // With the hint feature on and hint text shown, no hint file is loaded; the guide only
            // waits 5000 ms for its dismiss.
            FrameLayout c = this.container;
            if (c != null) {
                HandlerHook.viewPostDelay(c, dismissRunnable, 5000L);
            }
        } else {
            String url = null;
            // Only the first URL of the hint file is used; any others are ignored.
            List<String> urlList = UrlModelConverter.convert(effect.getHintFile()).getUrlList();
            if (urlList != null) {
                url = ListUtils17.firstOrNull(urlList);
            }
            if (url != null) {
                // The task is kept in lottieTask so that dismiss can detach both listeners if the
                // guide closes before loading finishes.
                LottieTask<LottieComposition2> task = LottieCompositionFactory.fromUrl(container.getContext(), url);
                task.addListener(task6ResultHandler);
                task.addFailureListener(task6FailureListener);
                lottieTask = task;
            } else {
                // Without a hint file URL, the guide falls back to the same 5000 ms dismiss.
                FrameLayout c = this.container;
                if (c != null) {
                    HandlerHook.viewPostDelay(c, dismissRunnable, 5000L);
                }
            }
        }

        // Set in every path that passes the early checks, whichever branch was taken.
        this.showing = true;
    }

    @Override
    public final void dismiss(boolean animate) {
        // Cleared first, and each later step is guarded by a null check, so calling dismiss before
        // show only resets this flag.
        showing = false;

        // Step 1: Cancel pending tasks
        //   - Remove listeners from lottie task
        //   - Cancel value animator
        //   - Cancel lottie animation
        //   - Remove pending dismiss callback
        if (lottieTask != null) {
            // Detaching stops a composition or failure that arrives after dismiss from reaching
            // this guide's listeners.
            lottieTask.removeListener(task6ResultHandler);
            lottieTask.removeFailureListener(task6FailureListener);
        }

        if (animator != null) {
            animator.cancel();
        }

        if (lottieView != null) {
            lottieView.cancelAnimation();
        }

        if (container != null) {
            // The callback is removed from container, the view it was posted on, so a pending 5000
            // ms dismiss cannot fire later.
            HandlerHook.viewRemoveCallbacks(container, dismissRunnable);
        }

        // Step 2: Remove view from container
        if (guideView != null && container != null) {
            // Needs both references set; they are assigned together in show.
            ViewUtils5.removeView(guideView, container);
        }
    }

    @Override
    public final boolean isShowing() {
        return showing;
    }

}
