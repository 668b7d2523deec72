/*
 * Shared Task5 whose run does nothing, passed as the completion action in ComboCountdownView.
 */
package app.ui;

public final class NoOpRunnable3 implements Task5 {
    public static final NoOpRunnable3 INSTANCE = new NoOpRunnable3();

    @Override
    public final void run() {
    }
}
