/*
 * Stateless Task5 whose run returns at once; callers can share INSTANCE.
 */
package app.ui;

/**
 * Task that does nothing.
 */
public final class NoOpRunnable8 implements Task5 {

    public static final NoOpRunnable8 INSTANCE = new NoOpRunnable8();

    @Override
    public final void run() {
    }
}
