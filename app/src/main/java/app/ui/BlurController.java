/*
 * Blurs a list of views on Android 12 (API 31) and later by animating a blur radius from 0 to 100
 * over 100 ms through BlurUpdateListener. The blurEnabled flag links applyBlur and removeBlur, so
 * removal acts only after a blur was started.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;

import java.util.List;

public final class BlurController {
    public boolean blurEnabled;

    public final void applyBlur(List<? extends View> list) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.blurEnabled = true;
            ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 100.0f});
            ofFloat.addUpdateListener(new BlurUpdateListener(list));
            ofFloat.setDuration(100);
            ofFloat.start();
        }
    }

    public final void removeBlur(List<? extends View> list) {
        // On older API levels, or before any applyBlur, this does nothing and leaves the flag
        // unchanged.
        if (this.blurEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            for (View view : list) {
                if (view != null) {
                    view.setRenderEffect(null);
                }
            }
            this.blurEnabled = false;
        }
    }
}
