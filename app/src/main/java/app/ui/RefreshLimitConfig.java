/*
 * Immutable value holding three integer limits, with equality, hashing and text form all derived
 * from those three fields in the same order.
 */
package app.ui;

public final class RefreshLimitConfig {
   public final int buyerLimit;
   public final int creatorLimit;
   public final int platformLimit;

   public RefreshLimitConfig(int buyerLimit, int creatorLimit, int platformLimit) {
      this.buyerLimit = buyerLimit;
      this.creatorLimit = creatorLimit;
      this.platformLimit = platformLimit;
   }

   @Override
   public boolean equals(Object other) {
      // Two configs are equal only when all three limits match; any other type, including null, is
      // unequal.
      if (this == other) {
         return true;
      } else if (!(other instanceof RefreshLimitConfig)) {
         return false;
      } else {
         RefreshLimitConfig config = (RefreshLimitConfig)other;
         if (this.buyerLimit != config.buyerLimit) {
            return false;
         } else if (this.creatorLimit != config.creatorLimit) {
            return false;
         } else {
            return this.platformLimit == config.platformLimit;
         }
      }
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier hash over buyer, creator and platform in that order; limits (1, 2,
      // 3) give (1*31+2)*31+3 = 1026.
      return (this.buyerLimit * 31 + this.creatorLimit) * 31 + this.platformLimit;
   }

   @Override
   public String toString() {
      // Produces text such as RefreshLimitConfig(buyerLimit=1, creatorLimit=2, platformLimit=3).
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("RefreshLimitConfig(buyerLimit=");
      builder.append(this.buyerLimit);
      builder.append(", creatorLimit=");
      builder.append(this.creatorLimit);
      builder.append(", platformLimit=");
      builder.append(this.platformLimit);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
