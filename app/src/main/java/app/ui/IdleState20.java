/*
 * Shared singleton form status that IdleStateUpdater places into the page state.
 */
package app.ui;

public final class IdleState20 extends PcsFormState {
    public static final IdleState20 INSTANCE = new IdleState20();
}
