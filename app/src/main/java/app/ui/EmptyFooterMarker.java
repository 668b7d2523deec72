/*
 * Field-less singleton subclass of PrivilegeDetailBase, used through its one shared INSTANCE.
 */
package app.ui;

public final class EmptyFooterMarker extends PrivilegeDetailBase {
    public static final EmptyFooterMarker INSTANCE = new EmptyFooterMarker();
}
