/*
 * Single-method predicate over chat messages; an implementation may also act on the messages it
 * accepts.
 */
package app.ui;

public interface MessageFilter8 {
    boolean accept(ChatMessage4 chatMessage4);
}
