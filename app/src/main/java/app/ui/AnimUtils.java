/*
 * Provides a shared interpolator created by InterpolatorFactory from the control values 0, 0, 1,
 * 1.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class AnimUtils {

    public static final int DEFAULT_VALUE = 0;

    public static final Interpolator standardInterpolator() {
        return InterpolatorFactory.create(0.0f, 0.0f, 1.0f, 1.0f);
    }
}
