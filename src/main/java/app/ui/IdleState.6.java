/*
 * A single shared instance marks the idle page; it carries no data.
 */
package app.ui;

public final class IdleState extends SelectionState {
    public static final IdleState INSTANCE = new IdleState();
}
