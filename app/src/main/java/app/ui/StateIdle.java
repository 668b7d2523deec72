/*
 * Singleton progress state with no data, compared by identity with INSTANCE.
 */
package app.ui;

public final class StateIdle extends ProgressState3 {
    public static final StateIdle INSTANCE = new StateIdle();
}
