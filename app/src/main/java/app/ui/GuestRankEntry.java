/*
 * Immutable record holding a user tag, a uid and a score. Equality and hashing depend only on uid,
 * so entries for the same uid collapse into one in hash-based collections.
 */
package app.ui;

public final class GuestRankEntry {
   public final int userTag;
   public final long uid;
   public final long score;

   public GuestRankEntry(int userTag, long uid, long score) {
      this.userTag = userTag;
      this.uid = uid;
      this.score = score;
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      return StringBuilderUtils.build(builder.append("UserInfo(userTag=").append(this.userTag).append(", uid=").append(this.uid).append(", score=").append(this.score).append(')'));
   }

   // Entries are identified by uid only, so the hash must depend on uid alone.
   @Override
   public final int hashCode() {
      return ViewUtils5.hash(this.uid);
   }

   @Override
   public final boolean equals(Object object) {
      boolean result;
      // Only uid is compared: uid 7 with score 10 equals uid 7 with score 99, whatever their
      // userTag.
      if(!(object instanceof GuestRankEntry)) {
         result = false;
      } else {
         result = false;
         if(((GuestRankEntry)object).uid == this.uid) {
            result = true;
         }
      }

      return result;
   }
}
