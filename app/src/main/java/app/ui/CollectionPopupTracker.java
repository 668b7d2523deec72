/*
 * Exposes one shared instance of a class with no members.
 */
package app.ui;

public final class CollectionPopupTracker {
    public static final CollectionPopupTracker INSTANCE = new CollectionPopupTracker();
}
