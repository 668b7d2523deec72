/*
 * An ActionCallback whose run method does nothing when invoked.
 */
package app.ui;

public final class NoOpActionCallback implements ActionCallback {
    @Override
    public final void run() {
    }
}
