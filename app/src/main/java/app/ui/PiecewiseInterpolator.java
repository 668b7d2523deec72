/*
 * Interpolator that maps an input in [0,1] through a table of evenly spaced samples, blending
 * linearly between the two neighbouring samples; a subclass passes the table to the constructor.
 */
package app.ui;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float segmentWidth;
    public final float[] table;

    public PiecewiseInterpolator(float[] table) {
        this.table = table;
        // With n entries, sample k sits at k/(n-1), so a table of 5 has samples at 0, 0.25, 0.5,
        // 0.75 and 1.
        this.segmentWidth = 1.0f / (table.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // Clamping to length-2 keeps iMin+1 inside the table; for a table of 5 and input 0.6 this
        // gives segment 2 (start 0.5, width 0.25), fraction 0.4, and a result of
        // table[2]+0.4*(table[3]-table[2]).
        int iMin = Math.min(
                (int) (((float) (this.table.length - 1)) * input), this.table.length - 2);
        float f = this.segmentWidth;
        float segmentStart = iMin * f;
        float fraction = (input - segmentStart) / f;
        float[] fArr = this.table;
        return fArr[iMin] + (fraction * (fArr[iMin + 1] - fArr[iMin]));
    }
}
