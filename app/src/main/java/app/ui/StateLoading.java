/*
 * Singleton progress state with no data, compared by identity with INSTANCE.
 */
package app.ui;

public final class StateLoading extends ProgressState3 {
    public static final StateLoading INSTANCE = new StateLoading();
}
