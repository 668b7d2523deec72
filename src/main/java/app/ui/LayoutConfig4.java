/*
 * Layout constants fixed at class load from FeatureFlags89: enabled gives 6 columns and ratio 0.2,
 * disabled gives 5 columns and 0.34.
 */
package app.ui;

public final class LayoutConfig4 {
    public static final float ratio;
    public static final int columnCount;

    static {
        int i;
        if (FeatureFlags89.isEnabled()) {
            i = 6;
        } else {
            i = 5;
        }

        columnCount = i;
        ratio = FeatureFlags89.isEnabled() ? (float) (0.2f) : (float) (0.34f);
    }
}
