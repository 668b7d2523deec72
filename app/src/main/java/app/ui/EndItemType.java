/*
 * Marker list item type, reused through its static INSTANCE object.
 */
package app.ui;

public final class EndItemType extends ListItemTypeBase {
    public static final EndItemType INSTANCE = new EndItemType();
}
