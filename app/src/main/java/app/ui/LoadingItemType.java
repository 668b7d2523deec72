/*
 * Marker list item type, reused through its static INSTANCE object.
 */
package app.ui;

public final class LoadingItemType extends ListItemTypeBase {
    public static final LoadingItemType INSTANCE = new LoadingItemType();
}
