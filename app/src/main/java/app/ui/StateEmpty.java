/*
 * Singleton progress state with no data, compared by identity with INSTANCE.
 */
package app.ui;

public final class StateEmpty extends ProgressState3 {
    public static final StateEmpty INSTANCE = new StateEmpty();
}
