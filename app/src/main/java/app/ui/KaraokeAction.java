package app.ui;

/**
 * An action, event or state of the live karaoke panel, handed to its listeners.
 */
public abstract class KaraokeAction {
}
