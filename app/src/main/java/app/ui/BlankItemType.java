/*
 * Marker list item type, shared through its static INSTANCE object.
 */
package app.ui;

public final class BlankItemType extends ListItemTypeBase {
    public static final BlankItemType INSTANCE = new BlankItemType();
}
