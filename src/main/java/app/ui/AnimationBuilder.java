/*
 * Builds an animator sequence for a view from a multi-animation config and context;
 * ComponentFactory11 drops null results.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentMultiAnimationConfig;

public interface AnimationBuilder {
    AnimatorSequenceHandle createAnimation(View view, AdOneStopLandingPageComponentMultiAnimationConfig adOneStopLandingPageComponentMultiAnimationConfig, AnimationContext animationContext);
}
