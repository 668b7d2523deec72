/*
 * Builds the LinkMicUserInfo list (tag, id, score) for a showdown's running play users. The list
 * is sorted by a comparator when any user has a positive rank, and keeps its input order
 * otherwise.
 */
package app.ui;

import Y.AComparatorS42S0000000_26;

import java.util.ArrayList;
import java.util.List;

import webcast.data.multi_guest_play.GuestShowdownContent;
import webcast.data.multi_guest_play.GuestShowdownUser;

public final class GuestShowdownRankUtils {
    public static final int INITIAL_VALUE = 0;

    public static List getRankedUsers(GuestShowdownContent guestShowdownContent) {
        List<GuestShowdownUser> list = guestShowdownContent.runningPlayUsers;
        // Users are sorted only once at least one of them has a rank
        for (GuestShowdownUser rankedUser : list) {
            // A single positive rank sorts every user, including those ranked 0 or below. The loop
            // returns on the first hit, so later users are never checked.
            if (rankedUser.rank > 0) {
                ArrayList arrayList = new ArrayList();
                List<GuestShowdownUser> list2 = guestShowdownContent.runningPlayUsers;
                List<GuestShowdownUser> sortedUsers = (List<GuestShowdownUser>) ListUtils17.sortedCopy(new AComparatorS42S0000000_26(22), list2);
                for (GuestShowdownUser user : sortedUsers) {
                    arrayList.add(new LinkMicUserInfo(user.userTag, user.userId, user.score));
                }
                return arrayList;
            }
        }
        // Reached only when no user has a rank above 0, including the case of an empty list, which
        // yields an empty result.
        List<GuestShowdownUser> list3 = guestShowdownContent.runningPlayUsers;
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.capacityFor(list3, 10));
        for (GuestShowdownUser guestShowdownUser : list3) {
            arrayList2.add(new LinkMicUserInfo(guestShowdownUser.userTag, guestShowdownUser.userId, guestShowdownUser.score));
        }
        return arrayList2;
    }
}
