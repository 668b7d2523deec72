/*
 * Serializable value type for one recent activity card, holding its type, creator user id and
 * aweme id. equals compares all three fields, and hashCode combines the same three so equal values
 * hash equally. toString prints them under the label RecentActivity. copy builds a fresh instance
 * from the given values.
 */
package app.ui;

import java.io.Serializable;

public final class RecentActivityInfo implements Serializable {
   public final RecentActivityType activityType;
   public final long awemeId;
   public final long creatorUserId;

   public RecentActivityInfo(RecentActivityType activityType, long creatorUserId, long awemeId) {
      this.activityType = activityType;
      this.creatorUserId = creatorUserId;
      this.awemeId = awemeId;
   }

   /**
    * Every argument is required; none defaults to this instance's current values.
    */
   public final RecentActivityInfo copy(RecentActivityType activityType, long creatorUserId, long awemeId) {
      return new RecentActivityInfo(activityType, creatorUserId, awemeId);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RecentActivityInfo)) {
         return false;
      } else {
         RecentActivityInfo info = (RecentActivityInfo)other;
         if (this.activityType != info.activityType) {
            return false;
         } else if (this.creatorUserId != info.creatorUserId) {
            return false;
         } else {
            return this.awemeId == info.awemeId;
         }
      }
   }

   public final RecentActivityType getActivityType() {
      return this.activityType;
   }

   public final long getAwemeId() {
      return this.awemeId;
   }

   public final long getCreatorUserId() {
      return this.creatorUserId;
   }

   @Override
   public int hashCode() {
      // With type hash h and hashLong results c and a, the result is (h*31 + c)*31 + a, and int
      // overflow simply wraps. A null activityType throws NullPointerException here.
      return (this.activityType.hashCode() * 31 + ViewUtils5.hashLong(this.creatorUserId)) * 31 + ViewUtils5.hashLong(this.awemeId);
   }

   @Override
   public String toString() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("RecentActivity(activityType=").append(this.activityType).append(", creatorUserId=").append(this.creatorUserId).append(", awemeId=").append(this.awemeId).append(')'));
   }
}
