/*
 * Empty abstract base class; subclasses supply all state and behavior.
 */
package app.ui;

public abstract class PlaybackEvent {
}
