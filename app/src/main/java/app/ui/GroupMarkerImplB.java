/*
 * Stateless GroupMarker implementation exposed as a shared INSTANCE; its implicit constructor
 * stays public.
 */
package app.ui;

public final class GroupMarkerImplB implements GroupMarker {
    public static final GroupMarkerImplB INSTANCE = new GroupMarkerImplB();
}
