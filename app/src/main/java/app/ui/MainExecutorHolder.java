/*
 * Creates one shared main-thread executor when this class is first initialized.
 */
package app.ui;

public final class MainExecutorHolder {
    public final static MainThreadExecutor10 mainExecutor = new MainThreadExecutor10();
}
