/*
 * Stateless KaraokeEvent, not a KaraokeAction, offered as one shared INSTANCE.
 */
package app.ui;

public final class EmptyStateAction extends KaraokeEvent {
    public static final EmptyStateAction INSTANCE = new EmptyStateAction();
}
