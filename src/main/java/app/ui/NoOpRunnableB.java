/*
 * A shared singleton action task whose run method does nothing.
 */
package app.ui;

public final class NoOpRunnableB implements ActionTask {
    public static final NoOpRunnableB INSTANCE = new NoOpRunnableB();

    @Override
    public final void run() {
    }
}
