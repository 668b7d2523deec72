/*
 * Stateless idle animation state, normally reached through its shared INSTANCE.
 */
package app.ui;

public final class IdleState extends AnimationState {
    public static final IdleState INSTANCE = new IdleState();
}
