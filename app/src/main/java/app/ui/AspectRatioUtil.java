/*
 * Scales a base size by 9/16 or 16/9, the choice depending on whether the type equals 1.
 */
package app.ui;

public final class AspectRatioUtil {
    public static int scaleByPrimaryRatio(int type, int base) {
        return type == 1 ? (int) (base * 0.5625f) : (int) (base * 1.7777778f);
    }

    public static int scaleByAlternateRatio(int type, int base) {
        return type == 1 ? (int) (base * 1.7777778f) : (int) (base * 0.5625f);
    }
}
