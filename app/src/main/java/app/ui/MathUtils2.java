/*
 * Rounds to two decimals: scales by 100, applies rint, divides back.
 */
package app.ui;

public final class MathUtils2 {
    public static final double roundToTwoDecimals(double scale) {
        float base = (float) Math.pow(10, 2);
        return Math.rint(((int) base) * scale) / base;
    }
}
