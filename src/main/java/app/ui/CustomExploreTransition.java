/*
 * Animates an explore card container between the card's rectangle and its full laid-out size as an
 * Android Transition. The capture methods record the card rectangle as start and the view's real
 * bounds as end, while createAnimator measures the live container and scales and translates it so
 * its center meets the card's center. isEntering chooses the end scene and plays card-to-full, or
 * the start scene and plays full-to-card. Cover and caption fade, a dim fades, and on exit more
 * views fade and the background may recolor, all in one 345 ms set.
 */
package app.ui;

import listeners.ViewUpdateListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.model.ExploreCardDimensionParam;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class CustomExploreTransition extends Transition {
    /**
     * createAnimator compares its left and top with the container's getLeft and getTop, so both
     * must share a coordinate space; null means no animation.
     */
    public final ExploreCardDimensionParam cardDimensions;
    /**
     * True plays card-to-full on the end scene; false plays full-to-card on the start scene and
     * enables the exit-only fades.
     */
    public final boolean isEntering;

    public CustomExploreTransition(ExploreCardDimensionParam cardDimensions, boolean isEntering) {
        this.cardDimensions = cardDimensions;
        this.isEntering = isEntering;
    }

    /**
     * Stores the view's actual bounds and translation under the same keys that captureStartValues
     * uses for the card rectangle.
     */
    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        transitionValues.values.put("customExploreTransition:width", view.getWidth());
        transitionValues.values.put("customExploreTransition:height", view.getHeight());
        transitionValues.values.put("customExploreTransition:left", view.getLeft());
        transitionValues.values.put("customExploreTransition:top", view.getTop());
        transitionValues.values.put("customExploreTransition:translationx", view.getTranslationX());
        transitionValues.values.put("customExploreTransition:translationy", view.getTranslationY());
    }

    /**
     * Stores the card rectangle, putting null for each bound when cardDimensions is null, while
     * translation still comes from the view.
     */
    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        Map<String, Object> valueMap = transitionValues.values;
        Integer width = this.cardDimensions != null ? Integer.valueOf(this.cardDimensions.width) : null;
        valueMap.put("customExploreTransition:width", width);
        Map<String, Object> valueMap2 = transitionValues.values;
        Integer height = this.cardDimensions != null ? Integer.valueOf(this.cardDimensions.height) : null;
        valueMap2.put("customExploreTransition:height", height);
        Map<String, Object> valueMap3 = transitionValues.values;
        Integer left = this.cardDimensions != null ? Integer.valueOf(this.cardDimensions.left) : null;
        valueMap3.put("customExploreTransition:left", left);
        Map<String, Object> valueMap4 = transitionValues.values;
        Integer top = this.cardDimensions != null ? Integer.valueOf(this.cardDimensions.top) : null;
        valueMap4.put("customExploreTransition:top", top);
        transitionValues.values.put("customExploreTransition:translationx", view.getTranslationX());
        transitionValues.values.put("customExploreTransition:translationy", view.getTranslationY());
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Without both captured states or a card rectangle there is nothing to animate, and a null
        // Animator makes the Transition skip this view.
        if (startValues == null || endValues == null || this.cardDimensions == null) {
            return null;
        }
        // Entering animates the end scene, exiting animates the start scene.
        TransitionValues selectedValues = this.isEntering ? endValues : startValues;
        // The container and its cover and caption views must all exist in the chosen view; if any
        // one is missing, the animation is cancelled.
        View container = selectedValues.view.findViewById(R.id.f19);
        if (container == null) {
            return null;
        }
        View coverView = container.findViewById(R.id.dzo);
        if (coverView == null) {
            return null;
        }
        View captionView = container.findViewById(R.id.c1y);
        if (captionView == null) {
            return null;
        }
        // Geometry is read from the live container rather than the captured maps, so the
        // container's current layout decides the targets.
        float width = container.getWidth();
        float height = container.getHeight();
        // Moves the container center onto the card center; this works because scaling around the
        // default center pivot keeps that center fixed. Example: card left 100, width 200 gives
        // 300; container left 0, width 1080 gives 540; target X translation is -240.
        float targetCenterX = this.cardDimensions.left + (this.cardDimensions.width / 2.0f);
        float leftPlusHalfWidth = container.getLeft() + (width / 2.0f);
        float targetCenterY = this.cardDimensions.top + (this.cardDimensions.height / 2.0f);
        float topPlusHalfHeight = container.getTop() + (height / 2.0f);
        float targetTranslationX = targetCenterX - leftPlusHalfWidth;
        float targetTranslationY = targetCenterY - topPlusHalfHeight;
        float currentTranslationX = container.getTranslationX();
        float currentTranslationY = container.getTranslationY();
        // Scale is card size over container size, for example 200 / 1080 ≈ 0.185; a container with
        // zero width gives an infinite or NaN scale.
        float targetScaleX = this.cardDimensions.width / width;
        float currentScaleX = container.getScaleX();
        float targetScaleY = this.cardDimensions.height / height;
        float currentScaleY = container.getScaleY();
        // Black at alpha 128 of 255, the darkest point the dim animation reaches.
        int dimColor = Color.argb(128, 0, 0, 0);
        // Entering runs each property from the card value to the container's value when the
        // animator was created; exiting runs the reverse.
        ObjectAnimator scaleXAnimator = this.isEntering
                ? ObjectAnimator.ofFloat(container, View.SCALE_X, targetScaleX, currentScaleX)
                : ObjectAnimator.ofFloat(container, View.SCALE_X, currentScaleX, targetScaleX);
        ObjectAnimator scaleYAnimator = this.isEntering
                ? ObjectAnimator.ofFloat(container, View.SCALE_Y, targetScaleY, currentScaleY)
                : ObjectAnimator.ofFloat(container, View.SCALE_Y, currentScaleY, targetScaleY);
        ValueAnimator translationXAnimator = this.isEntering
                ? ObjectAnimator.ofFloat(container, View.TRANSLATION_X, targetTranslationX, currentTranslationX)
                : ObjectAnimator.ofFloat(container, View.TRANSLATION_X, currentTranslationX, targetTranslationX);
        translationXAnimator.addUpdateListener(new ViewUpdateListener(container, 13));
        ValueAnimator translationYAnimator = this.isEntering
                ? ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, targetTranslationY, currentTranslationY)
                : ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, currentTranslationY, targetTranslationY);
        translationYAnimator.addUpdateListener(new ViewUpdateListener(container, 14));
        // Cover and caption fade in while entering and fade out while exiting.
        ObjectAnimator coverAlphaAnimator = this.isEntering
                ? ObjectAnimator.ofFloat(coverView, View.ALPHA, 0.0f, 1.0f)
                : ObjectAnimator.ofFloat(coverView, View.ALPHA, 1.0f, 0.0f);
        ObjectAnimator captionAlphaAnimator = this.isEntering
                ? ObjectAnimator.ofFloat(captionView, View.ALPHA, 0.0f, 1.0f)
                : ObjectAnimator.ofFloat(captionView, View.ALPHA, 1.0f, 0.0f);
        // Dim runs from transparent 0 to dimColor on entry and back on exit; since ofArgb has no
        // target, only the listener with code 15 receives the values.
        ValueAnimator dimAnimator = this.isEntering
                ? ValueAnimator.ofArgb(0, dimColor)
                : ValueAnimator.ofArgb(dimColor, 0);
        dimAnimator.addUpdateListener(new ViewUpdateListener(selectedValues, 15));
        // Exit-only step: detail and action views fade out too, but only when both exist; if
        // either is missing, the plain set below is used.
        if (!this.isEntering) {
            View detailView = container.findViewById(R.id.puf);
            View actionView = container.findViewById(R.id.rqd);
            if (detailView != null && actionView != null) {
                ObjectAnimator detailAlphaAnimator = ObjectAnimator.ofFloat(detailView, View.ALPHA, 1.0f, 0.0f);
                ObjectAnimator actionAlphaAnimator = ObjectAnimator.ofFloat(actionView, View.ALPHA, 1.0f, 0.0f);
                // The background color also animates when the card has a dark background or
                // PhotoModeDarkMode.darkModeDisabled is set.
                if (this.cardDimensions.darkBackground || PhotoModeDarkMode.darkModeDisabled) {
                    // Both ends resolve R.attr.bw, once from the container's theme and once with
                    // R.style.x2 applied, and ArgbEvaluator blends between them.
                    Integer normalBackground = ThemeAttrResolver2.resolveAttr(R.attr.bw, container.getContext());
                    Integer darkBackground = ThemeAttrResolver2.resolveAttr(R.attr.bw, new ContextThemeWrapper(container.getContext(), R.style.x2));
                    ValueAnimator backgroundAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), normalBackground, darkBackground);
                    backgroundAnimator.addUpdateListener(new ViewUpdateListener(container, 16));
                    AnimatorSet finalSet = new AnimatorSet();
                    // Every branch uses the same 345 ms duration and
                    // ElasticOutInterpolator2(4.0f), and plays all its animators together so they
                    // stay in step.
                    finalSet.setDuration(345L);
                    finalSet.setInterpolator(new ElasticOutInterpolator2(4.0f));
                    finalSet.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator,
                            coverAlphaAnimator, captionAlphaAnimator, detailAlphaAnimator, actionAlphaAnimator,
                            backgroundAnimator, dimAnimator);
                    return finalSet;
                }
                AnimatorSet finalSet = new AnimatorSet();
                finalSet.setDuration(345L);
                finalSet.setInterpolator(new ElasticOutInterpolator2(4.0f));
                finalSet.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator,
                        coverAlphaAnimator, captionAlphaAnimator, detailAlphaAnimator, actionAlphaAnimator, dimAnimator);
                return finalSet;
            }
        }
        // Entering, or exiting without both detail and action views, ends here with scale,
        // translation, cover, caption and dim only.
        AnimatorSet simpleSet = new AnimatorSet();
        simpleSet.setDuration(345L);
        simpleSet.setInterpolator(new ElasticOutInterpolator2(4.0f));
        simpleSet.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator,
                coverAlphaAnimator, captionAlphaAnimator, dimAnimator);
        return simpleSet;
    }
}
