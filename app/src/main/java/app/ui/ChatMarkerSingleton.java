/*
 * Stateless chat marker with one shared static instance for reuse.
 */
package app.ui;

public final class ChatMarkerSingleton implements ChatMarker {
    public static final ChatMarkerSingleton instance = new ChatMarkerSingleton();
}
