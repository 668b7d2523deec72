/*
 * Setter that declares no members of its own and serves as both a PreloadSession and a
 * LiveRoomMarker.
 */
package app.ui;

public final class DefaultSetter implements PreloadSession, LiveRoomMarker {
}
