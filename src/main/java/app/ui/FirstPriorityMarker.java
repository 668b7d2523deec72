/*
 * Singleton ChangeKind used as a marker; its only state is the shared INSTANCE.
 */
package app.ui;

public final class FirstPriorityMarker extends ChangeKind {

    public static final FirstPriorityMarker INSTANCE = new FirstPriorityMarker();
}
