/*
 * Stateless GroupMarker implementation exposed as a shared INSTANCE; its implicit constructor
 * stays public.
 */
package app.ui;

public final class GroupMarkerImplC implements GroupMarker {
    public static final GroupMarkerImplC INSTANCE = new GroupMarkerImplC();
}
