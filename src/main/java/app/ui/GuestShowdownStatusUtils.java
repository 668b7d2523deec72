/*
 * Turns a showdown content's play status into a two-digit code: ten times the status, except that
 * status 2 becomes 21 or 22 depending on the running players' user tags. The content must be
 * non-null, and for status 2 its running player list must be non-null too.
 */
package app.ui;

import webcast.data.multi_guest_play.GuestShowdownContent;
import webcast.data.multi_guest_play.GuestShowdownUser;

public final class GuestShowdownStatusUtils {
    public static final int getPlayStatusCode(GuestShowdownContent guestShowdownContent) {
        int playStatus = guestShowdownContent.playStatus;
        if (playStatus == 2) {
            // 22 when a running player carries user tag 2, otherwise 21
            for (Object obj : guestShowdownContent.runningPlayUsers) {
                GuestShowdownUser guestShowdownUser = (GuestShowdownUser) obj;
                if (guestShowdownUser.userTag == 2) {
                    return 22;
                }
            }
            return 21;
        }

        // For example, status 3 gives 30, status 4 gives 40 and status 0 gives 0.
        return playStatus * 10;
    }
}
