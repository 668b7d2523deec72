/*
 * Immutable pair of flags, isSelect and hasRed, with value equality and hashing over both fields
 * and a builder-based toString.
 */
package app.ui;

public final class EcInboxTabData {
   public final boolean isSelect;
   public final boolean hasRed;

   // Copies the fields selected by mask from data; an unselected isSelect becomes false.
   public static EcInboxTabData copy(EcInboxTabData data, boolean hasRed, int mask) {
      boolean isSelect = false;
      if ((mask & 1) != 0) {
         isSelect = data.isSelect;
      }

      // When bit 2 is clear the hasRed argument is kept, so mask 1 yields (data.isSelect, hasRed
      // argument) and mask 3 copies both flags from data.
      if ((mask & 2) != 0) {
         hasRed = data.hasRed;
      }

      return new EcInboxTabData(isSelect, hasRed);
   }

   public EcInboxTabData(boolean isSelect, boolean hasRed) {
      this.isSelect = isSelect;
      this.hasRed = hasRed;
   }

   /**
    * Default instance has both flags false.
    */
   public EcInboxTabData() {
      this(false, false);
   }

    @Override
   public  String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder().append("EcInboxTabData(isSelect=").append(this.isSelect).append(", hasRed=").append(this.hasRed).append(')');
      return StringBuilderUtils.build(builder);
   }

    @Override
   public  int hashCode() {
      // Combines the two boolean hashes with multiplier 31, so objects equal under equals below
      // always hash equally.
      return ViewUtils5.hashBoolean(this.isSelect) * 31 + ViewUtils5.hashBoolean(this.hasRed);
   }

    @Override
   public  boolean equals(Object o) {
      // The same reference returns true at once; otherwise a non-EcInboxTabData, including null,
      // gives false, and both flags must match.
      if (this != o) {
         if (!(o instanceof EcInboxTabData)) {
            return false;
         } else {
            EcInboxTabData other = (EcInboxTabData)o;
            if (this.isSelect != other.isSelect) {
               return false;
            } else if (this.hasRed != other.hasRed) {
               return false;
            }
         }
      }

      return true;
   }
}
