/*
 * Stateless ActionState kept as one shared INSTANCE, so callers can compare it by reference.
 */
package app.ui;

public final class CancelledActionState extends ActionState {
    public static final CancelledActionState INSTANCE = new CancelledActionState();
}
