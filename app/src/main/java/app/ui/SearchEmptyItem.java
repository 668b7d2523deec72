/*
 * A search item with no state, shared through its INSTANCE field.
 */
package app.ui;

public final class SearchEmptyItem extends SearchItemBase {
    public static final SearchEmptyItem INSTANCE = new SearchEmptyItem();
}
