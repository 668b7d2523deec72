/*
 * Single-method callback that receives one LifecycleEvent2 per call.
 */
package app.ui;

public interface LifecycleListener2 {
    void onLifecycleEvent(LifecycleEvent2 event);
}
