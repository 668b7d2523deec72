/*
 * Converts dp to px via DpUtils2, and px to dp by dividing by display density and rounding half
 * up.
 */
package app.ui;

public final class DensityUtils3 {

    public static final int dpToPx(int number) {
        return DpUtils2.dpToPx((float) number);
    }

    public static final <T extends Number> int pxToDp(T number) {
        return (int) (number.doubleValue() / ViewUtils5.asContext(DpUtils2.getAppContext()).getResources().getDisplayMetrics().density + 0.5d);
    }
}
