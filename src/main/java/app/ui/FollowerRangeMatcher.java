/*
 * Tests whether a user's follower count lies in the given range; for example, min 10000 with max
 * 50000 accepts 49999 and rejects 50000.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class FollowerRangeMatcher {
   // Upper bound is exclusive; a null upper bound means no limit.
   public static final boolean isInFollowerRange(IMUser user, int minFollowers, Integer maxFollowers) {
      // A null user counts as 0 followers, so with no maximum it matches only when minFollowers is
      // at most 0.
      int followerCount = user != null ? user.getFollowerCount() : 0;
      boolean inRange;
      if (maxFollowers == null) {
         inRange = followerCount >= minFollowers;
      } else {
         inRange = followerCount >= minFollowers && followerCount < maxFollowers.intValue();
      }

      return inRange;
   }
}
