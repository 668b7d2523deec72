/*
 * Idle state, exposed as the one shared INSTANCE extending BaseState3.
 */
package app.ui;

public final class IdleState extends BaseState3 {
    public static final IdleState INSTANCE = new IdleState();
}
