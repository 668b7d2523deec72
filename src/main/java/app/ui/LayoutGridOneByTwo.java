/*
 * Singleton layout mode passing 1 and 2, then two four-value entries, which matches the third
 * argument of 2.
 */
package app.ui;

public final class LayoutGridOneByTwo extends LayoutMode9 {
    public static final LayoutGridOneByTwo INSTANCE = new LayoutGridOneByTwo();

    public LayoutGridOneByTwo() {
        super(1, 2, 2, new int[][]{new int[]{0, 0, 1, 1}, new int[]{1, 0, 1, 1}});
    }
}
