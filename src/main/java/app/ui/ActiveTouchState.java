/*
 * Stateless singleton for one reaction state, shared through INSTANCE.
 */
package app.ui;

public final class ActiveTouchState implements ReactionState {
    public static final ActiveTouchState INSTANCE = new ActiveTouchState();
}
