/*
 * Exposes one shared instance of a DefaultSheetState subclass that adds no members.
 */
package app.ui;

public final class CollectionFlagsHolder extends DefaultSheetState {
    public static final CollectionFlagsHolder INSTANCE = new CollectionFlagsHolder();
}
