/*
 * Lifecycle callbacks for list item holders (attach, detach, recycle), plus list-wide reset and
 * dispose.
 */
package app.ui;

public interface ListScrollListener {
    void attach(ListItemHolder listItemHolder);

    void detach(ListItemHolder listItemHolder);

    void dispose();

    void recycle(ListItemHolder listItemHolder);

    void reset();
}
