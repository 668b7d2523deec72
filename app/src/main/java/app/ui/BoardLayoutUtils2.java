/*
 * Reports whether the screen is narrow, meaning its width converted to dp is at most 360.
 */
package app.ui;

public final class BoardLayoutUtils2 {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isCompactWidth() {
        return DisplayUtils3.px2dp(DisplayUtils3.getScreenWidth()) <= 360.0f;
    }
}
