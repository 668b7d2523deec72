/*
 * Marker list item type, reused through its static INSTANCE object.
 */
package app.ui;

public final class HeaderItemType extends ListItemTypeBase {
    public static final HeaderItemType INSTANCE = new HeaderItemType();
}
