/*
 * A Task5 whose run does nothing; EMPTY is one shared instance.
 */
package app.ui;

public final class NoOpTask implements Task5 {
    public static final NoOpTask EMPTY = new NoOpTask();

    @Override
    public final void run() {
    }
}
