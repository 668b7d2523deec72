/*
 * Immutable paging position for three message sources, plus a flag for whether more pages remain.
 * The mask constructor reads bits 1, 2 and 4, and copy reads those plus bit 8, to choose per field
 * between a default or supplied value and an existing one. The no-argument constructor passes 15,
 * so every cursor starts at -1 and hasMore is false.
 */
package app.ui;

public final class SellerMessageCursor {
   public final int buyerCursor;
   public final int creatorCursor;
   public final boolean hasMore;
   public final int platformCursor;

   // Each set bit in the mask starts the matching cursor at -1 instead of 0.
   public SellerMessageCursor(int defaultsMask) {
      // Bit 1 maps to creator, bit 2 to buyer and bit 4 to platform; mask 5 gives creator -1,
      // buyer 0, platform -1. hasMore is always false here, and bit 8 has no effect.
      this((defaultsMask & 1) != 0 ? -1 : 0, (defaultsMask & 2) != 0 ? -1 : 0, (defaultsMask & 4) == 0 ? 0 : -1, false);
   }

   public SellerMessageCursor(int creatorCursor, int buyerCursor, int platformCursor, boolean hasMore) {
      this.creatorCursor = creatorCursor;
      this.buyerCursor = buyerCursor;
      this.platformCursor = platformCursor;
      this.hasMore = hasMore;
   }

   /**
    * Each set mask bit replaces the matching argument with the field from cursor, so set bits keep
    * the old values; mask 1 with creatorCursor 7 keeps cursor's creator value, ignores the 7, and
    * takes the rest from the arguments. The source cursor itself is never changed.
    */
   public static SellerMessageCursor copy(SellerMessageCursor cursor, int creatorCursor, int buyerCursor, int platformCursor, boolean hasMore, int mask) {
      if ((mask & 1) != 0) {
         creatorCursor = cursor.creatorCursor;
      }

      if ((mask & 2) != 0) {
         buyerCursor = cursor.buyerCursor;
      }

      if ((mask & 4) != 0) {
         platformCursor = cursor.platformCursor;
      }

      if ((mask & 8) != 0) {
         hasMore = cursor.hasMore;
      }

      return new SellerMessageCursor(creatorCursor, buyerCursor, platformCursor, hasMore);
   }

   public SellerMessageCursor() {
      this(15);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SellerMessageCursor)) {
         return false;
      } else {
         SellerMessageCursor cursor = (SellerMessageCursor)other;
         // Fields are compared in constructor order, and all four must match for equality.
         if (this.creatorCursor != cursor.creatorCursor) {
            return false;
         } else if (this.buyerCursor != cursor.buyerCursor) {
            return false;
         } else if (this.platformCursor != cursor.platformCursor) {
            return false;
         } else {
            return this.hasMore == cursor.hasMore;
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses the same 31-multiplier scheme as RefreshLimitConfig, with hasMore folded in last
      // through ViewUtils5.hashBoolean.
      return ((this.creatorCursor * 31 + this.buyerCursor) * 31 + this.platformCursor) * 31 + ViewUtils5.hashBoolean(this.hasMore);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("SellerMessageCursor(creatorCursor=");
      builder.append(this.creatorCursor);
      builder.append(", buyerCursor=");
      builder.append(this.buyerCursor);
      builder.append(", platformCursor=");
      builder.append(this.platformCursor);
      builder.append(", hasMore=");
      builder.append(this.hasMore);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
