/*
 * Empty abstract base type for SearchEmptyItem and SearchViewItem.
 */
package app.ui;

public abstract class SearchItemBase {
}
