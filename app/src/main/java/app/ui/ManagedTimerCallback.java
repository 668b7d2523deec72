/*
 * Callback contract with start and release hooks plus an isActive query.
 */
package app.ui;

public interface ManagedTimerCallback {
    void onStart();

    boolean isActive();

    void onRelease();
}
