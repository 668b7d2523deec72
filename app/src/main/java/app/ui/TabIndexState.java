/*
 * Mutable holder for one tab index, with zero kept as the default constant.
 */
package app.ui;

public final class TabIndexState {
    public int index;
    public static final int DEFAULT_INDEX = 0;
}
