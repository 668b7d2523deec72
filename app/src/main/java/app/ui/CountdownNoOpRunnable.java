/*
 * Exposes one shared Task5 instance whose run method does nothing.
 */
package app.ui;

public final class CountdownNoOpRunnable implements Task5 {
    public static final CountdownNoOpRunnable instance = new CountdownNoOpRunnable();

    @Override
    public final void run() {
    }
}
