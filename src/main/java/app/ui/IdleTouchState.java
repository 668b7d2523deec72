/*
 * Stateless singleton for one reaction state, shared through INSTANCE.
 */
package app.ui;

public final class IdleTouchState implements ReactionState {
    public static final IdleTouchState INSTANCE = new IdleTouchState();
}
