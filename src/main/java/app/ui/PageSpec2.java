/*
 * Immutable description of one page to load: its page index, its page size, and the tab and card
 * section it belongs to.
 */
package app.ui;

/**
 * Information about a page to load.
 */
public final class PageSpec2 {
    public final int pageIndex;
    public final int pageSize;
    public final MixMallTab tab;
    public final CardSection section;

    public PageSpec2(int pageIndex, int pageSize, MixMallTab tab, CardSection section) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.tab = tab;
        this.section = section;
    }
}
