/*
 * Empty abstract supertype with no members, extended by event classes such as FansClubUpdateEvent.
 */
package app.ui;

public abstract class BaseFansEvent {
}
