/*
 * A stateless chat input event shared through one static instance.
 */
package app.ui;

public final class EmptyChatInputEvent implements ChatInputEvent {
    public static final EmptyChatInputEvent INSTANCE = new EmptyChatInputEvent();
}
