/*
 * Single-method predicate that decides whether a ChatMessage4 is accepted.
 */
package app.ui;

public interface MessageFilter10 {

    public boolean accept(ChatMessage4 message);
}
