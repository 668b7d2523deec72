/*
 * Singleton layout mode passing 2 and 1, then two four-value entries, matching the count of 2.
 */
package app.ui;

public final class LayoutGridTwoByOne extends LayoutMode9 {
    public static final LayoutGridTwoByOne INSTANCE = new LayoutGridTwoByOne();

    public LayoutGridTwoByOne() {
        super(2, 1, 2, new int[][]{new int[]{0, 0, 1, 1}, new int[]{0, 1, 1, 1}});
    }
}
