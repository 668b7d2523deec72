/*
 * A single-method interface for anything that can hand out the chat view state as a
 * TouchListenerGroup.
 */
package app.ui;

public interface ChatViewStateProvider {
   TouchListenerGroup getChatViewState();
}
