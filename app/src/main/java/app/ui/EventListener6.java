/*
 * Single-method callback contract for receiving a SyncPayload when one is dispatched.
 */
package app.ui;

public interface EventListener6 {
    void dispatch(SyncPayload syncPayload);
}
