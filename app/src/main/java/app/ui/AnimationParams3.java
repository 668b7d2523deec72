/*
 * Mutable holder of an animation's start and end coordinates, plus a default interpolator created
 * per instance.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class AnimationParams3 {
    public int endX;
    public int endY;
    public final Interpolator interpolator = InterpolatorFactory3.createDefaultInterpolator();
    public int startX;
    public int startY;
}
