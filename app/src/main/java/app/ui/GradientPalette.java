/*
 * Supplies gradient color sets in a fixed rotation from one lazily created shared palette. The
 * constructor fills the list with seven preset entries, and next() hands them out in order,
 * wrapping back to the first after the last. Callers share the same index through getInstance(),
 * so successive calls anywhere in the app advance one common rotation.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class GradientPalette {
    /**
     * Shared palette, created on the first getInstance() call.
     */
    public static GradientPalette instance;
    public final List<GradientColors> colors;
    public int index;

    /**
     * Adds seven presets in a fixed order: six share one background value and one uses a different
     * value, and the third has three stops while the rest have two.
     */
    public GradientPalette() {
        colors = new ArrayList<>();
        var defaultColors = colors;

        ((ArrayList<GradientColors>) defaultColors).add(new GradientColors(-1, new int[]{-16716612, -16745761}));
        ((ArrayList<GradientColors>) defaultColors).add(new GradientColors(-1, new int[]{-20071, -55717}));
        ((ArrayList<GradientColors>) defaultColors).add(new GradientColors(-1, new int[]{-14625300, -5938690, -119723}));
        ((ArrayList<GradientColors>) defaultColors).add(new GradientColors(-1, new int[]{-468142, -42147}));
        ((ArrayList<GradientColors>) defaultColors).add(new GradientColors(-1, new int[]{-16352892, -15726275}));
        ((ArrayList<GradientColors>) defaultColors).add(new GradientColors(-16777216, new int[]{-1773591, -7100977}));
        ((ArrayList<GradientColors>) defaultColors).add(new GradientColors(-1, new int[]{-12369085, -16777216}));
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building its own palette.
     */
    public static GradientPalette getInstance() {
        if (instance == null) {
            synchronized (GradientPalette.class) {
                if (instance == null) {
                    instance = new GradientPalette();
                }
            }
        }
        return instance;
    }

    /**
     * Resets the index once it reaches the list size. For example, with seven entries, the call
     * returning entry 6 leaves index at 7, so the next call restarts at 0.
     */
    public final GradientColors next() {
        if (index == colors.size()) {
            index = 0;
        }
        // Post-increment returns the current entry and moves the cursor to the following one.
        return ListProtector.get(colors, index++);
    }
}
