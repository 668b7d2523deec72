/*
 * Queries an explore grid's header, column count, span index, top and scroll state.
 */
package app.ui;

public interface ExploreGridLayoutInfo {
    boolean hasHeader();

    int resolveColumnCount(int i);

    boolean isAtTop();

    int resolveSpanIndex(int i);

    boolean isScrollable();
}
