/*
 * Marker list item type, reused through its static INSTANCE object.
 */
package app.ui;

public final class RetryItemType extends ListItemTypeBase {
    public static final RetryItemType INSTANCE = new RetryItemType();
}
