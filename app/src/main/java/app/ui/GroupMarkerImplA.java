/*
 * Stateless GroupMarker implementation exposed as a shared INSTANCE; its implicit constructor
 * stays public.
 */
package app.ui;

public final class GroupMarkerImplA implements GroupMarker {
    public static final GroupMarkerImplA INSTANCE = new GroupMarkerImplA();
}
