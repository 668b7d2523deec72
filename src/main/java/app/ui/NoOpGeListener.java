/*
 * Marker type that implements BaseEvent and has no members of its own.
 */
package app.ui;

public final class NoOpGeListener implements BaseEvent {
}
