/*
 * A shared singleton action task whose run method does nothing.
 */
package app.ui;

public final class NoOpRunnableA implements ActionTask {
    public static final NoOpRunnableA INSTANCE = new NoOpRunnableA();

    @Override
    public final void run() {
    }
}
