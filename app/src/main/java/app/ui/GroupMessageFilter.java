/*
 * Declares a single yes-or-no test that decides whether a given conversation is accepted.
 */
package app.ui;

public interface GroupMessageFilter {
    boolean accept(Conversation3 conversation);
}
