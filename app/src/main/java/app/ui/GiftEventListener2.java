/*
 * Listener contract for attaching to a DataEvent source; GuardedListener wraps one.
 */
package app.ui;

public interface GiftEventListener2 {
    void attachTo(DataEvent eventSource);
}
