/*
 * Asks the A/B layout strategy for a page width, using the given value or, when it is null, the
 * display width.
 */
package app.ui;

public final class DimensionResolver2 {
    public static final int DEFAULT_VALUE = 0;

    public static int resolveDimension(Integer num) {
        return AbTestManager.INSTANCE.getSettings().getLayoutStrategy().getPageWidth(num != null ? num.intValue() : DisplayMetricsHelper.get(null, null).getWidth());
    }
}
