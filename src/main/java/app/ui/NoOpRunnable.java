/*
 * A RunnableAction whose run does nothing, shared through INSTANCE.
 */
package app.ui;

public final class NoOpRunnable implements RunnableAction {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    public NoOpRunnable() {
    }

    @Override
    public final void run() {
    }
}
