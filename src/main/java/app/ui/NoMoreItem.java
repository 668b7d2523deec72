/*
 * Marks the trailing row that shows every page has been loaded.
 */
package app.ui;

public final class NoMoreItem extends BaseListItem {
}
