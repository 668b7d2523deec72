/*
 * Contract for a task that can be cancelled, released and recovered; DowngradeRecoveryTask calls
 * recover on it.
 */
package app.ui;

public interface TaskHandle {
    void cancel();
    boolean isActive();
    void release();
    void recover();
    String getTag3();
}
