/*
 * Task that does nothing when run, shared through a single INSTANCE.
 */
package app.ui;

public final class NoOpRunnable implements Task {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();
    @Override
    public void run() {
    }
}
