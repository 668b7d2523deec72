/*
 * Android interpolator that maps input through a table of evenly spaced output samples, linearly
 * blending the two samples around the input.
 */
package app.ui;

import android.view.animation.Interpolator;

public class LookupInterpolator implements Interpolator {
    public SampleTable table;

    @Override
    public final float getInterpolation(float indexF) {
        SampleTableBase sampleTable = table;
        // Without a table the input passes through unchanged and is not clamped.
        if (sampleTable == null) {
            return indexF;
        }

        float t = indexF < 0 ? 0 : indexF;
        float result = t;
        if (t > 1) {
            result = 1;
        }

        float[] samples = sampleTable.samples;
        int i = samples.length - 1;
        // 插值公式: result = baseNumber + ((result - baseValue) / range * (rightNumber - baseNumber));
        float basePosition = i * result;
        int basePointIndex = (int) basePosition;
        int nextRangeEndIndex = Math.min(basePointIndex + 1, i);
        // Only input 1 reaches index i, where next equals base and the last sample is returned; a
        // one-entry table always returns that entry.
        if (basePointIndex == nextRangeEndIndex) {
            result = samples[i];
        } else {
            float rangeValue = 1.0F / i;
            float baseValue = basePointIndex * rangeValue;
            float baseNumber = samples[basePointIndex];
            float rightNumber = samples[nextRangeEndIndex];
            // The divisor reduces to one step of 1/i. With 100 samples, input 0.505 gives index 49
            // and a fraction of about 0.995 between samples 49 and 50.
            return (result - baseValue) / ((rangeValue + baseValue) - baseValue) * (rightNumber - baseNumber) + baseNumber;
        }
        return result;
    }
}
