/*
 * Supplies a Task5 implementation whose run method does nothing.
 */
package app.ui;

public final class EmptyRunnable2 implements Task5 {
    @Override
    public final void run() {
    }
}
