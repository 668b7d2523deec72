/*
 * Shared singleton task whose run method does nothing.
 */
package app.ui;

public final class NoOpRunnable4 implements Task5 {
    public static final NoOpRunnable4 INSTANCE = new NoOpRunnable4();

    @Override
    public void run() {}
}
