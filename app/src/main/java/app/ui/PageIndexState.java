/*
 * Holds a mutable row index and page index, both starting at -1 until assigned.
 */
package app.ui;

public final class PageIndexState {
    public int rowIndex = -1;
    public int pageIndex = -1;
}
