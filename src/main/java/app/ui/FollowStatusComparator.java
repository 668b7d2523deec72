/*
 * Orders group members with nulls last, then by ascending priority, then by follow rank (mutual
 * before following before any other status), then by numeric uid. INSTANCE is a single shared
 * instance with no state.
 */
package app.ui;

import java.util.Comparator;

public final class FollowStatusComparator implements Comparator {
   /**
    * Maps a member to 0 for a mutual follow, 1 for following, 2 for any other status and 3 for
    * null; lower ranks sort first.
    */
   public static int rank(GroupMemberSortData test) {
      if (test == null) {
         return 3;
      }

         int status = test.user.getFollowStatus();
         if (status == FollowStatus4.FOLLOW_EACH_OTHER.getStatus()) {
             return 0;
         }

     return (status == FollowStatus4.FOLLOWING.getStatus()) ? 1 : 2;
   }

   @Override
   public final int compare(Object first, Object second) {
      GroupMemberSortData test1 = (GroupMemberSortData) first;
      GroupMemberSortData test2 = (GroupMemberSortData) second;
      // A null first member sorts after the second one.
      if (test1 == null) {
         return 1;
      }

         if (test2 == null) {
             return -1;
         }

         // Falls through to -1 whenever test1 has the lower priority, or equal priority and a
         // lower rank.
         if (test1.priority >= test2.priority) {
             if (test1.priority > test2.priority) {
                 return 1;
             }

             if (rank(test1) >= rank(test2)) {
                 if (rank(test1) > rank(test2)) {
                     return 1;
                 }

                 // Missing or unparseable uids count as 0
                 String uid1 = test1.user.getUid();
                 Long parsed1;
                 long value1;
                 if (uid1 != null && (parsed1 = NumberParsingJvm.parseLongOrNull(uid1)) != null) {
                     value1 = parsed1;
                 } else {
                     value1 = 0L;
                 }
                 String uid2 = test2.user.getUid();
                 long value2 = 0L;
                 if (uid2 != null) {
                     Long parsed2 = NumberParsingJvm.parseLongOrNull(uid2);
                     if (parsed2 != null) {
                         value2 = parsed2;
                     }
                 }
                 // This is a numeric comparison, so uid "3" sorts before "20", unlike a string
                 // comparison; "abc" counts as 0 and goes before both.
                 return Long.compare(value1, value2);
             }
         }

      return -1;
   }

   public static final FollowStatusComparator INSTANCE = new FollowStatusComparator();
}
