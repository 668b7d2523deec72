/*
 * Holds parallel arrays of colours and stop positions, built from two lists or from two or three
 * colours spread evenly from 0 to 1.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class ColorStops {
    public final int[] values;
    public final float[] positions;

    /**
     * The colour list's size sets both array lengths. Offsets is read at the same indices, so it
     * needs at least as many entries.
     */
    public ColorStops(List<Integer> color, List<Float> offsets) {
        int n = ((ArrayList<Integer>) color).size();
        values = new int[n];
        positions = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = ListProtector.get(color, i).intValue();
            positions[i] = ListProtector.get(offsets, i).floatValue();
        }
    }

    public ColorStops(int color1, int color2) {
        values = new int[]{color1, color2};
        positions = new float[]{0.0F, 1.0F};
    }

    /**
     * The middle colour sits at 0.5, halfway between the ends.
     */
    public ColorStops(int color1, int color2, int color3) {
        values = new int[]{color1, color2, color3};
        positions = new float[]{0.0F, 0.5F, 1.0F};
    }
}
