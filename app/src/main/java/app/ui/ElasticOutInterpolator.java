/*
 * Eases a 0-to-1 animation with a decaying sine wave that overshoots. Input 0 gives exactly 0, and
 * input 1 gives about 1.0002.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class ElasticOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) ((Math.pow(2.0d, -10 * input) * Math.sin(((input - (3.642f / 4)) * 6.283185307179586d) / 3.642f)) + 1);
    }
}
