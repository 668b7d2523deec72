/*
 * One-method contract: offer receives a type, a query and an intent and returns a boolean.
 */
package app.ui;

public interface PullIntentHandler {
    boolean offer(int type, MessageQuery query, PullIntent intent);
}
