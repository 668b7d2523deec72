/*
 * Single callback that receives an updated guest showdown content snapshot.
 */
package app.ui;

import webcast.data.multi_guest_play.GuestShowdownContent;

public interface GuestShowdownListener {
    public void onShowdownUpdate(GuestShowdownContent guestShowdownContent);
}
