/*
 * Immutable record of three change flags for a paid collection item: purchase status, price
 * loading status and price. The no-argument constructor gives the all-false value, in which
 * nothing changed.
 */
package app.ui;

public final class PaidContentCollectionItemDiff {
   public final boolean isPurchaseStatusChanged;
   public final boolean isPriceLoadingStatusChanged;
   public final boolean isPriceChanged;

   public PaidContentCollectionItemDiff() {
      this(false, false, false);
   }

   public PaidContentCollectionItemDiff(boolean isPurchaseStatusChanged, boolean isPriceLoadingStatusChanged, boolean isPriceChanged) {
      this.isPurchaseStatusChanged = isPurchaseStatusChanged;
      this.isPriceLoadingStatusChanged = isPriceLoadingStatusChanged;
      this.isPriceChanged = isPriceChanged;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof PaidContentCollectionItemDiff)) {
         return false;
      } else {
         PaidContentCollectionItemDiff other = (PaidContentCollectionItemDiff)obj;
         // Compares the flags in declaration order and returns false at the first one that
         // differs.
         if (this.isPurchaseStatusChanged != other.isPurchaseStatusChanged) {
            return false;
         } else if (this.isPriceLoadingStatusChanged != other.isPriceLoadingStatusChanged) {
            return false;
         } else {
            return this.isPriceChanged == other.isPriceChanged;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the three flag hashes as (h1 * 31 + h2) * 31 + h3. Weighting each flag by
      // position means that a purchase-only change and a price-only change usually hash
      // differently.
      return (HashUtils.hashBoolean(this.isPurchaseStatusChanged) * 31 + HashUtils.hashBoolean(this.isPriceLoadingStatusChanged)) * 31 + HashUtils.hashBoolean(this.isPriceChanged);
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PaidContentCollectionItemDiff(isPurchaseStatusChanged=").append(this.isPurchaseStatusChanged).append(", isPriceLoadingStatusChanged=").append(this.isPriceLoadingStatusChanged).append(", isPriceChanged=").append(this.isPriceChanged).append(')'));
   }
}
