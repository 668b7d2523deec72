/*
 * Callbacks for an InviteStateStore's creation and for invite and guest-state changes, each given
 * the store.
 */
package app.ui;

public interface InviteStateCallback {
    void onCreate(InviteStateStore store);
    void onInviteUpdated(InviteStateStore store, String str);
    void onInviteRemoved(InviteStateStore store, String str);
    void onGuestStateUpdated(InviteStateStore store, String str);
}
