/*
 * Field-less singleton subclass of PrivilegeDetailBase, used through its one shared INSTANCE.
 */
package app.ui;

public final class EmptyCardMarker extends PrivilegeDetailBase {
    public static final EmptyCardMarker INSTANCE = new EmptyCardMarker();
}
