/*
 * Mutable holder for one page index, used as the value type of PageRegistry2's page-state map.
 */
package app.ui;

public final class PageState11 {
    public int pageIndex;
}
