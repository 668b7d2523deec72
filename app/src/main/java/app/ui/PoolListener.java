/*
 * Notified by MiloThreadPool each time it starts an extra work thread.
 */
package app.ui;

public interface PoolListener {
    void onPoolChanged();
}
