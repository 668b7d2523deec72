/*
 * Mutable animation settings that default to 200 ms with a linear interpolator.
 */
package app.ui;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public final class AnimationConfig2 {
    public long durationMs = 200;
    public Interpolator interpolator = new LinearInterpolator();
}
