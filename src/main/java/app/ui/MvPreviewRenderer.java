/*
 * Declares what a preview view must support: reset, a gesture listener, setup between two
 * rectangles with an interpolator and params, optionally with an extra Function0 action, and the
 * video size.
 */
package app.ui;

import android.graphics.Rect;

import kotlin.jvm.functions.Function0;

public interface MvPreviewRenderer {
    void reset();

    void setGestureListener(GestureListener listener);

    void setup(Rect rect1, Rect rect2, TransitionInterpolator interpolator, TransitionParams params);

    void setupWithCallback(Rect rect1, Rect rect2, TransitionInterpolator interpolator, TransitionParams params, Function0 action);

    void setVideoSize(int width, int height);
}
