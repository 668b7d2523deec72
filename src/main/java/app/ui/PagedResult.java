/*
 * Carries one page of items together with the previous and next page keys. The item list is stored
 * as passed, cast to List<T> without copying.
 */
package app.ui;

import java.util.List;

// Result class for paging operations
public final class PagedResult<P, T> extends LoadResult6<T> {
    public final List<T> items;
    public final P prev;
    public final P next;

    public PagedResult(P prev, P next, List<? extends T> items) {
        this.prev = prev;
        this.next = next;

        this.items = (List<T>) items;
    }
}
