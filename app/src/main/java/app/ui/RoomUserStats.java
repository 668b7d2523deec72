/*
 * Read-only accessors for a room's id and its user, follow, gift-UV and ticket counts.
 */
package app.ui;

public interface RoomUserStats {

    long getId();

    int getTotalUser();

    int getFollowCount();

    int getGiftUVCount();

    long getTicket();
}
