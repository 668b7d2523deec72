/*
 * Stateless Task5 whose run does nothing; callers share INSTANCE.
 */
package app.ui;

public final class NoOpRunnable5 implements Task5 {
    public static final NoOpRunnable5 INSTANCE = new NoOpRunnable5();

    @Override
    public final void run() {
    }
}
