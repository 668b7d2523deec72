/*
 * Single observer that LinkInRoomDataHolder.setGuestCount notifies with the clamped guest count.
 */
package app.ui;

public interface GuestCountObserver {
    void onGuestCountUpdated(int guestCount);
}
