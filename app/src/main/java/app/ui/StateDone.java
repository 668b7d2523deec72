/*
 * Singleton progress state with no data, compared by identity with INSTANCE.
 */
package app.ui;

public final class StateDone extends ProgressState3 {
    public static final StateDone INSTANCE = new StateDone();
}
