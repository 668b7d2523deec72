/*
 * Marks the trailing row that shows more pages can still load.
 */
package app.ui;

public final class LoadMoreItem extends BaseListItem {
}
