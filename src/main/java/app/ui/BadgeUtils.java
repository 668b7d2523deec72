/*
 * Edits a user's badge list in place. removeBadge deletes the first badge whose scene is 10.
 * putBadge inserts a badge for a given scene or replaces the badge already there, and a
 * replacement keeps the old badge's background when that background has a stretchable image. Both
 * methods index into the list through ListProtector, and putBadge stores the resulting list back
 * on the user with setBadgeList.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.base.model.user.CombineBadgeBackground;
import com.bytedance.android.live.base.model.user.CombineBadgeStruct;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BadgeUtils {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Only a User is edited: any other CurrentUser2, or null (instanceof is false for null),
     * returns at once. The scan stops at the first scene-10 badge, so any later scene-10 badges
     * stay. Returning right after the removal means the iterator is never used again on the
     * changed list.
     */
    public static void removeBadge(CurrentUser2 user) {
        User user1;
        if ((user instanceof User) && (user1 = (User) user) != null) {
            List<BadgeStruct> badges = user1.getBadgeList();
            if (badges != null) {
                Iterator<BadgeStruct> it = badges.iterator();
                // i tracks the index of the badge the iterator just returned, and that index is
                // passed to ListProtector.remove. Example: for badges [scene 3, scene 10], i is 1
                // at the match.
                int i = 0;
                while (true) {
                    boolean hasNext = it.hasNext();
                    if (hasNext) {
                        BadgeStruct next = it.next();
                        if (next.badgeScene == 10) {
                            if (i >= 0) {
                                ListProtector.remove(badges, i);
                                return;
                            }
                            return;
                        }
                        i++;
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns the same user object after editing it in place. A null targetBadge, or an enigma
     * mask that is on, leaves the user unchanged. user must not be null, because enigmaInfo is
     * read from it first. The lookup matches on the badgeScene argument, not on targetBadge's own
     * scene. Example: with badges [scene 1, scene 5], putBadge(5, t, u) puts t at index 1, while
     * putBadge(7, t, u) appends t and gives three badges.
     */
    public static User putBadge(int badgeScene, BadgeStruct targetBadge, User user) {
        List<BadgeStruct> badgeList;
        BadgeStruct targetBadge2 = targetBadge;
        User user2 = user;
        if (targetBadge2 == null) return user2;
        User.EnigmaInfo enigmaInfo = user2.enigmaInfo;
        if (enigmaInfo != null && enigmaInfo.isEnigmaMaskOn) return user2;
        List<BadgeStruct> badgeList2 = user2.getBadgeList();
        // A null or empty list is replaced by a new ArrayList, so the insert below always has a
        // list to write into.
        if (badgeList2 == null || badgeList2.isEmpty()) {
            ArrayList list = new ArrayList();
            badgeList = (List<BadgeStruct>) list;
        } else {
            badgeList = badgeList2;
        }
        if (badgeList.isEmpty()) {
            badgeList.add(targetBadge2);
        } else {
            int size = badgeList.size();
            boolean hasScene = false;
            int existingScene = 0;
            while (true) {
                // Linear scan for the first non-null badge with the requested scene. On a hit,
                // existingScene holds its index; otherwise the loop ends with existingScene equal
                // to size.
                if (existingScene >= size) break;
                BadgeStruct existingBadge = (BadgeStruct) ListProtector.get(badgeList, existingScene);
                if (existingBadge == null || existingBadge.badgeScene != badgeScene) {
                    existingScene++;
                } else {
                    hasScene = true;
                    break;
                }
            }
            if (hasScene) {
                if (hasScene) {
                    BadgeStruct existingBadge2 = (BadgeStruct) ListProtector.get(badgeList, existingScene);
                    // If the badge being replaced has a stretchable background image and the new
                    // badge has a combine struct, the old background object is assigned to the new
                    // badge. This mutates targetBadge so that the replacement keeps the old
                    // background.
                    if (!(existingBadge2 == null || (existingBadge2.combineBadgeStruct == null) || existingBadge2.combineBadgeStruct.background == null || existingBadge2.combineBadgeStruct.background.stretchableBackgroundImage == null)) {
                        if (targetBadge2.combineBadgeStruct != null) {
                            CombineBadgeStruct combineBadgeStruct = targetBadge2.combineBadgeStruct;
                            CombineBadgeBackground combineBadgeBackground = null;
                            if (existingBadge2.combineBadgeStruct != null) {
                                combineBadgeBackground = existingBadge2.combineBadgeStruct.background;
                            }
                            combineBadgeStruct.background = combineBadgeBackground;
                        }
                    }
                }
                // The replacement happens at the found index, so the badge keeps its position in
                // the list.
                ListProtector.set(badgeList, existingScene, targetBadge2);
            } else badgeList.add(targetBadge2);
        }
        // Stores the list on the user. This step is what attaches a newly created list when the
        // user had no badges.
        user2.setBadgeList(badgeList);
        return user2;
    }
}
