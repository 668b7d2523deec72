/*
 * Marker list item type, reused through its static INSTANCE object.
 */
package app.ui;

public final class FooterItemType extends ListItemTypeBase {
    public static final FooterItemType INSTANCE = new FooterItemType();
}
