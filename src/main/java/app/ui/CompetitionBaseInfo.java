/*
 * Immutable identity of a competition made of business type, channel id and competition id. It has
 * value equality over all three fields, and the state classes use the shared DEFAULT_INFO as their
 * initial base info.
 */
package app.ui;

public final class CompetitionBaseInfo {
   public final BizType bizType;
   public final long channelId;
   public final long competitionId;
   public static final CompetitionBaseInfo DEFAULT_INFO;

   public CompetitionBaseInfo(BizType bizType, long channelId, long competitionId) {
      this.bizType = bizType;
      this.channelId = channelId;
      this.competitionId = competitionId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CompetitionBaseInfo)) {
         return false;
      } else {
         CompetitionBaseInfo that = (CompetitionBaseInfo)other;
         // bizType is compared with !=, that is, by identity.
         if (this.bizType != that.bizType) {
            return false;
         } else if (this.channelId != that.channelId) {
            return false;
         } else {
            return this.competitionId == that.competitionId;
         }
      }
   }

   @Override
   public int hashCode() {
      // Calls bizType.hashCode(), so an info built with a null bizType throws here even though
      // equals accepts it.
      int result = this.bizType.hashCode();
      result = result * 31 + CompileIf4.hashCode(this.channelId);
      return result * 31 + CompileIf4.hashCode(this.competitionId);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderPool.obtain();
      builder.append("CompetitionBaseInfo(");
      // The label reads competitionBizType while the field is named bizType; for DEFAULT_INFO the
      // ids print as channelId=-10000 and competitionId=-10000.
      builder.append("competitionBizType=").append(this.bizType).append(", ");
      builder.append("channelId=").append(this.channelId).append(", ");
      builder.append("competitionId=").append(this.competitionId);
      builder.append(")");
      return StringBuilderPool.toStringAndRecycle(builder);
   }

   static {
      DEFAULT_INFO = new CompetitionBaseInfo(BizType.UNKNOWN, -10000L, -10000L);
   }
}
