package app.ui;

/** A room session's log info (the live context), put into a live event as an object of its own. */
public final class RoomSessionInfo {
}
