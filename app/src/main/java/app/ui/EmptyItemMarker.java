/*
 * Field-less singleton subclass of PrivilegeDetailResult, used through its one shared INSTANCE.
 */
package app.ui;

public final class EmptyItemMarker extends PrivilegeDetailResult {
    public static final EmptyItemMarker INSTANCE = new EmptyItemMarker();
}
