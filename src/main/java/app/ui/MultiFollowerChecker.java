/*
 * Tells whether a user has more than one follower detail with a positive fan count; it filters a
 * copy of the list, so the user's own list is left unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.FollowerDetail;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MultiFollowerChecker {

    public static boolean hasMultipleValidFollowers(User user) {
        if (user == null || ListUtils.isNullOrEmpty(user.getFollowerDetailList())) {
            return false;
        }

        List<FollowerDetail> details = user.getFollowerDetailList();
        List<FollowerDetail> filtered = new ArrayList<>();

        if (!ListUtils.isNullOrEmpty(details)) {
            filtered.clear();
            filtered.addAll(details);
            Iterator<FollowerDetail> iterator = filtered.iterator();
            while (iterator.hasNext()) {
                FollowerDetail detail = iterator.next();
                // Null entries are kept and still count, while entries with zero or negative fans
                // are dropped.
                if (detail != null && detail.getFansCount() <= 0) {
                    iterator.remove();
                }
            }
        }

        // For example, fans of 5, 0 and 3 leave two entries, giving true; 5 and 0 leave one entry,
        // giving false.
        return !ListUtils.isNullOrEmpty(filtered) && filtered.size() > 1;
    }
}
