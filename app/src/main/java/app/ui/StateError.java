/*
 * Singleton progress state with no data, compared by identity with INSTANCE.
 */
package app.ui;

public final class StateError extends ProgressState3 {
    public static final StateError INSTANCE = new StateError();
}
