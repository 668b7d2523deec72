package app.ui;

import Y.ARunnableS117S0100000_32;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.sticker.panel.guide.ExtraParams;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function2;

/**
 * Shows a GIF guide for an effect.
 *
 * @see EffectRenderer
 */
public final class GifGuide implements EffectRenderer {

    // ── Dependencies ──────────────────────────────────────────────────────

    /** Guide configuration data. */
    public final Effect effect;

    /** Extra parameters of the guide. */
    public final ExtraParams extraParams;

    /** Receives the result of loading the hint icon. */
    public final DismissCallback9 listener;

    // ── State ─────────────────────────────────────────────────────────────

    /** Parent FrameLayout where the guide is displayed. */
    public FrameLayout container;

    /** Inflated dcm guide view. */
    public View guideView;

    /** Hint TextView showing effect hint text. */
    public TextView hintView;

    /** Inner content ConstraintLayout containing gif + text. */
    public ConstraintLayout contentLayout;

    /** ValueAnimator for gif frame animation. */
    public ValueAnimator animator;

    /** Whether the guide is currently visible. */
    public boolean showing;

    /** Whether the effect has a hint text. */
    public boolean hasHint;

    /** Whether a failed hint icon load schedules the delayed runnable. */
    public boolean autoDismiss;

    /** Optional view factory for custom inflation. */
    public Function2<? super Integer, ? super ViewGroup, ? extends View> viewFactory;

    // ── Runnables ─────────────────────────────────────────────────────────

    /**
     * Posted once the content layout has been set up.
     */
    public final ARunnableS117S0100000_32 attachRunnable =
            new ARunnableS117S0100000_32(this, 99);

    /**
     * Posted with a delay of 5 seconds.
     */
    public final ARunnableS117S0100000_32 delayedDismissRunnable =
            new ARunnableS117S0100000_32(this, 100);

    // ── Constructor ──────────────────────────────────────────────────────

    public GifGuide(Effect effect, ExtraParams extraParams,
                          DismissCallback9 listener) {
        this.effect = effect;
        this.extraParams = extraParams;
        this.listener = listener;
    }

    // -----------------------------------------------------------------
    // EffectRenderer implementation
    // -----------------------------------------------------------------

    /**
     * Show the GIF guide in the given container.
     *
     * @param container the parent FrameLayout
     */
    @Override
    public final void show(FrameLayout container) {
        // Any failed guard returns before the container, views or showing are set. dismiss()
        // repeats the first two guards.
        if (this.effect == null) return;
        if (TextUtils.isEmpty(this.effect.getExtra())) return;
        if (this.extraParams == null) return;
        if (!this.extraParams.isGifValid()) return;
        this.container = container;

        // The factory is invoked twice: once to test for a non-null view and again for the view
        // that is kept. A null result falls back to inflating dcm.
        if (this.viewFactory != null && this.viewFactory.invoke(R.layout.dcm, container) != null) {
            this.guideView = this.viewFactory.invoke(R.layout.dcm, container);
        } else {
            // Default: inflate dcm layout into container
            this.guideView = ViewUtils5.inflate(
                    ViewUtils5.getLayoutInflater(container.getContext()),
                    R.layout.dcm,
                    container,
                    false);
        }

        // ─ Add to container at the bottom of its children ───────────────
        container.addView(this.guideView, 0);

        // ─ Grab hint TextView by view ID ───────────────────────────────
        this.hintView = (TextView) this.guideView.findViewById(R.id.vjh);

        // ─ Set hint text and visibility ─────────────────────────────────
        String hintText = this.effect.getHint();
        // A null or empty hint hides the hint view (8 is GONE) and leaves hasHint false. Otherwise
        // the view is made visible (0 is VISIBLE).
        if (TextUtils.isEmpty(hintText)) {
            this.hasHint = false;
            ViewUtils5.setViewVisibility(this.hintView, 8);
        } else {
            this.hasHint = true;
            ViewUtils5.setViewVisibility(this.hintView, 0);
            this.hintView.setText(hintText);
        }

        // ─ Grab inner content layout and fix its height ────────────────
        this.contentLayout = (ConstraintLayout) this.guideView.findViewById(R.id.hn2);

        // ─ Adjust sub-FrameLayout constraint ratio for gifType=2 ─────────────
        FrameLayout subContainer = (FrameLayout) this.guideView.findViewById(R.id.vhz);
        // Only gifType 2 resizes the vhz frame, to 192 dp tall at a 3:4 ratio.
        if (2 == this.extraParams.gifType) {
            ConstraintSetBuilder csb = new ConstraintSetBuilder();
            csb.clone(this.contentLayout);
            csb.setHeight(R.id.vhz, (int) DisplayUtils.dpToPx(192.0f, container.getContext()));
            csb.setDimensionRatio(R.id.vhz, "3:4");
            csb.applyTo(this.contentLayout);
        }

        // ─ Compute sizing from screen height ───────────────────────────
        int reservedHeight = (int) DisplayUtils.dpToPx(264.0f, container.getContext());
        // The cast requires the content layout to sit in a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.contentLayout.getLayoutParams();
        // For example, on a 2000 px screen at density 3: 2000 - 792 - 336 = 872 px.
        lp.height = ScreenUtils.getFullScreenHeight(container.getContext())
                - reservedHeight
                - (int) DisplayUtils.dpToPx(112.0f, container.getContext());
        ViewUtils5.setLayoutParams(this.contentLayout, lp);

        ViewGroup.LayoutParams svLp = this.guideView.getLayoutParams();
        // In the same example the guide is 2000 - 792 = 1208 px, so the content is 112 dp shorter
        // than the guide.
        svLp.height = ScreenUtils.getFullScreenHeight(container.getContext()) - reservedHeight;
        ViewUtils5.setViewLayoutParams(this.guideView, svLp);

        // ─ Defer full setup until layout is complete ─────────────
        HandlerHook.viewPost(this.contentLayout, this.attachRunnable);

        this.showing = true;

        // ─ Schedule auto-dismiss if no hint icon configured ─
        if (this.effect != null) {
            // An icon counts only when it has a non-empty URL list. Without one, the guide
            // dismisses after 5 s and no image load is made.
            boolean hasIcon = this.effect.getHintIcon() != null
                    && this.effect.getHintIcon().getUrlList() != null
                    && !this.effect.getHintIcon().getUrlList().isEmpty();
            if (!hasIcon) {
                HandlerHook.viewPostDelay(this.contentLayout, this.delayedDismissRunnable, 5000L);
            } else if (FeatureConfigHolder.INSTANCE.isHintEnabled()
                    && this.hasHint) {
                // Hint text enabled - schedule auto-dismiss
                HandlerHook.viewPostDelay(this.contentLayout, this.delayedDismissRunnable, 5000L);
            } else {
                // Otherwise load the hint icon
                final BitmapImageView hintBitmapView = (BitmapImageView) this.guideView.findViewById(R.id.vji);
                UrlModel hintIconModel = UrlModelConverter.convert(this.effect.getHintIcon());
                GifGuideListener controllerListener = new GifGuideListener(this, subContainer);

                // If the image view is missing or the converted URL list is empty, nothing loads
                // and no dismiss is scheduled.
                if (hintBitmapView != null
                        && hintIconModel.getUrlList() != null
                        && hintIconModel.getUrlList().size() != 0) {
                    if (hintBitmapView.getContext() != null) {
                        ViewUtils5.ensureInitialized(hintBitmapView.getContext());
                    }
                    ImageRequest3[] imageRequests = ImageLoader7.buildRequests(
                            hintIconModel, null, Priority7.MEDIUM,
                            Bitmap.Config.ARGB_8888);
                    if (imageRequests != null && imageRequests.length != 0) {
                        DraweeControllerBuilder controllerBuilder = DraweeControllerFactory.newBuilder();
                        controllerBuilder.oldController = hintBitmapView.getController();
                        controllerBuilder.setImageRequests(imageRequests, true);
                        controllerBuilder.autoPlayAnimations = true;
                        // On failure the listener reports false and posts the 5 s dismiss only if
                        // autoDismiss is set. On success it sets up the frame animation.
                        controllerBuilder.controllerListener = controllerListener;
                        hintBitmapView.setController(controllerBuilder.build());
                    }
                }
            }
        }
    }

    /**
     * Dismiss the GIF guide: clears the hint animation, cancels pending
     * runnables, removes the view and cancels the gif animator.
     */
    @Override
    public final void dismiss(boolean animated) {
        // These are the same first two guards as in show(), so a guide rejected there by them is
        // skipped here too.
        if (this.effect == null) return;
        if (TextUtils.isEmpty(this.effect.getExtra())) return;

        if (this.hintView == null) return;
        this.hintView.clearAnimation();

        // ─ Cancel pending runnables ─────────────────────────────────────
        HandlerHook.viewRemoveCallbacks(this.contentLayout, this.delayedDismissRunnable);
        // Both runnables were posted on contentLayout, so they are removed from it.
        HandlerHook.viewRemoveCallbacks(this.contentLayout, this.attachRunnable);

        // ─ Remove view from container ───────────────────────────────────
        ViewUtils5.removeView(this.guideView, this.container);

        // Cancel gif animator
        if (this.animator != null) {
            this.animator.cancel();
        }
        // Cleared last, after the view is removed and the animator is cancelled.
        this.showing = false;
    }

    @Override
    public final boolean isShowing() {
        return this.showing;
    }

    /**
     * Same rule as LottieGuide.isHintAllowed(). GifGuideListener uses it to choose between driving
     * frames with an animator and starting the drawable directly.
     */
    public static final boolean isHintAllowed() {
        return FeatureConfigHolder.INSTANCE.isHintEnabled()
                || FeatureConfigHolder.INSTANCE.isHintIconEnabled();
    }
}
