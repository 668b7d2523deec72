/*
 * Callback that receives the guest count; LinkInRoomDataHolder.setGuestCount passes the clamped
 * value.
 */
package app.ui;

public interface GuestCountListener {
    void onGuestCountChanged(int guestCount);
}
