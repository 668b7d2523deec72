/*
 * Holds a fixed page size and a mutable current page starting at 1.
 */
package app.ui;

public final class PagingState3 {

    public final int pageSize;
    public int currentPage = 1;

    public PagingState3(int i) {
        this.pageSize = i;
    }
}
