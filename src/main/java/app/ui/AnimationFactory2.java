/*
 * Turns one animation config item into a task; AnimationBase takes a null return to mean
 * unsupported and tries the next factory.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentAnimationConfig;

public interface AnimationFactory2 {
    public abstract AnimationTask4 createAnimation(final View view, final AdOneStopLandingPageComponentAnimationConfig item, final AnimationContext context);
}
