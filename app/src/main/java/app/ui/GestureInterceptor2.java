/*
 * Callbacks for the end of scale and drag gestures, plus boolean hooks that can intercept taps and
 * scaling.
 */
package app.ui;

import android.view.ScaleGestureDetector;

public interface GestureInterceptor2 {

    void onScaleFinished();

    void onDragEnded();

    boolean onDoubleTapIntercepted();

    boolean onSingleTapIntercepted();

    boolean onScaleIntercepted(ScaleGestureDetector detector);
}
