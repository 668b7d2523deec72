/*
 * Declares the callbacks an exposure gesture strategy provides: an enabled check, raw touch
 * forwarding, zoom, tap, drag, the scale phases, and setting the exposure seek bar progress.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 手势监听器之曝光值
 */
@StrategyMarker
public interface ExposureGestureListener {

    boolean isEnabled();

    boolean onTouchEvent(MotionEvent event);


    boolean onZoom(float value);


    boolean onTap();


    boolean onDrag(float dx, float dy);

    boolean onScale(ScaleGestureDetector scaleGestureDetector);


    boolean onScaleBegin();

    void onScaleEnd();

   
    boolean setExposureSeekBarProgress(float progress);
}
