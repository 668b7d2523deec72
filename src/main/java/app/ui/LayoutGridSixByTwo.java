/*
 * Singleton layout mode passing 6 and 2, then five four-value entries. The third argument, 5,
 * equals the count of those entries.
 */
package app.ui;

public final class LayoutGridSixByTwo extends LayoutMode9 {
    public static final LayoutGridSixByTwo INSTANCE = new LayoutGridSixByTwo();

    public LayoutGridSixByTwo() {
        super(6, 2, 5, new int[][]{new int[]{0, 0, 1, 3}, new int[]{1, 0, 1, 2}, new int[]{1, 2, 1, 2}, new int[]{0, 3, 1, 3}, new int[]{1, 4, 1, 2}});
    }
}
