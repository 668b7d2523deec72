/*
 * Drives a view's alpha for the animation system. Targets come from "opacity" in keyframe styles
 * or from direct values. Reset and snap-to-keyframe fall back to the element's defaultAlpha and
 * then 1.0f. Animator setup starts from the view's current alpha. Every write goes through
 * ViewUtils2.setAlpha on the element's view.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.tiktok.myna.render.render.widget.animation.MynaAnimationKeyframe;

import java.util.Map;

public final class OpacityAnimator implements AnimationAction {
    @Override
    public final void resetToDefault(AnimatedElement<?> animatedElement) {
        // defaultAlpha is converted with 1.0f as the fallback, so an element without one returns
        // to fully opaque.
        ViewUtils2.setAlpha(animatedElement.getView(), AnimationValues.toFloat(1.0f, animatedElement.defaultAlpha));
    }

    @Override
    public final boolean setupKeyframeAnimator(AnimatedElement<?> animatedElement, ValueAnimator valueAnimator, AnimationTemplate animationTemplate) {
        // Both endpoints are read with the same key, and a missing keyframe or style passes null
        // to the reader.
        MynaAnimationKeyframe fromKeyframe = animationTemplate.from;
        Map map = fromKeyframe != null ? fromKeyframe.style : null;
        Object fromValue = KeyframeStyleReader.readValue(map, "opacity", animatedElement);
        float startAlpha = AnimationValues.toFloat(animatedElement.getView().getAlpha(), fromValue);
        MynaAnimationKeyframe toKeyframe = animationTemplate.to;
        Object toValue = KeyframeStyleReader.readValue(toKeyframe != null ? toKeyframe.style : null, "opacity", animatedElement);
        // Each missing endpoint uses the alpha read at setup time, e.g. current 0.4 with only a to
        // opacity of 1.0 animates 0.4 to 1.0; the method always returns true.
        valueAnimator.setFloatValues(startAlpha, AnimationValues.toFloat(animatedElement.getView().getAlpha(), toValue));
        return true;
    }

    @Override
    public final void applyValue(AnimatedElement<?> animatedElement, Object value) {
        View view = animatedElement.getView();
        // A frame value that cannot be read as a float sets alpha to 1.0f.
        Float alpha = AnimationValues.toFloatOrNull(value);
        ViewUtils2.setAlpha(view, alpha != null ? alpha.floatValue() : 1.0f);
    }

    @Override
    public final boolean setupAnimator(AnimatedElement<?> animatedElement, ValueAnimator valueAnimator, Object value) {
        // Starts from the view's current alpha, so a later call continues from wherever an earlier
        // animation left off.
        valueAnimator.setFloatValues(animatedElement.getView().getAlpha(), AnimationValues.toFloat(1.0f, value));
        return true;
    }

    @Override
    public final void applyToKeyframe(AnimatedElement<?> animatedElement, AnimationTemplate animationTemplate) {
        MynaAnimationKeyframe keyframe = animationTemplate.to;
        Map map = keyframe != null ? keyframe.style : null;
        Object value = KeyframeStyleReader.readValue(map, "opacity", animatedElement);
        // Snaps to the to keyframe's opacity; when it has none, defaultAlpha is used, and when
        // that is absent too, 1.0f.
        ViewUtils2.setAlpha(animatedElement.getView(), AnimationValues.toFloat(AnimationValues.toFloat(1.0f, animatedElement.defaultAlpha), value));
    }

    @Override
    public final void applyFromKeyframe(AnimatedElement<?> animatedElement, AnimationTemplate animationTemplate) {
        MynaAnimationKeyframe keyframe = animationTemplate.from;
        Map map = keyframe != null ? keyframe.style : null;
        Object value = KeyframeStyleReader.readValue(map, "opacity", animatedElement);
        // Same fallback chain as applyToKeyframe, but reads the from keyframe.
        ViewUtils2.setAlpha(animatedElement.getView(), AnimationValues.toFloat(AnimationValues.toFloat(1.0f, animatedElement.defaultAlpha), value));
    }
}
