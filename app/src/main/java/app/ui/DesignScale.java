/*
 * Multiplies value by designWidth/375 and by factor, then passes the product to DimenUtils3.round;
 * for example 10 at width 750 and factor 1 gives 20.
 */
package app.ui;

public final class DesignScale {
    public static final int DEFAULT = 0;

    public static int scaleByDesignWidth(float value, float factor, int designWidth) {
        return DimenUtils3.round((value * designWidth / 375.0f) * factor);
    }
}
