/*
 * Gesture listener that, when constructed, registers a review gesture listener with the given
 * callback. It then declines scale begin, scale and exposure progress itself and inherits the
 * other fixed answers from DefaultGestureListener.
 */
package app.ui;

import android.graphics.Rect;
import android.view.ScaleGestureDetector;

import com.bytedance.createx.editor.gesture.GestureInteractItem;

import kotlin.jvm.functions.Function0;

public final class GestureInteractor extends DefaultGestureListener {
    public final GestureInteractCallback nleEditor;

    public GestureInteractor(final GestureInteractCallback gestureInteractCallback, final Function0<Rect> function0) {
        this.nleEditor = gestureInteractCallback;
        // The review listener shares the callback's gesture state and receives the Rect supplier
        // as it is; the supplier is not invoked here.
        ReviewGestureListener reviewGestureListener = new ReviewGestureListener(gestureInteractCallback.getGestureState(), function0);
        // Registration happens in the constructor, so each new instance calls register on the
        // callback again.
        gestureInteractCallback.register(new GestureInteractItem(0, reviewGestureListener));
    }

    @Override
    public final boolean onScaleBegin() {
        return false;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector d) {
        return false;
    }

    @Override
    public final boolean setExposureSeekBarProgress(float progress) {
        return false;
    }
}
