/*
 * Wraps a list of SpanFactory2 items; the cast keeps the same list object.
 */
package app.ui;

import java.util.List;

public final class ItemList4 {

    public final List<SpanFactory2> items;

    public ItemList4(List<? extends SpanFactory2> items) {
        this.items = (List<SpanFactory2>) items;
    }
}
