/*
 * Immutable record of six timestamps along the share panel's opening path, from the share icon
 * click through the show animation and data load to the panel header being fully shown. Instances
 * are built through two bitmask entry points: the mask constructor sets masked fields to -1, and
 * copyWith rebuilds a set field by field. Value equality, hashing and a readable string all cover
 * the same six fields.
 */
package app.ui;

public final class ShareTimeStampSet {

   /**
    * All six fields are final, so a change means building a new instance, as copyWith does.
    */
   public final long clickShareIcon;
   public final long sharePanelShowAnimStart;
   public final long sharePanelShowAnimEnd;
   public final long sharePanelDataLoadStart;
   public final long sharePanelDataLoadEnd;
   public final long sharePanelHeadFullyShow;

   /**
    * Mask 63 sets all six bits, so every field is -1 and the 0L default is never used.
    */
   public ShareTimeStampSet() {
      this(0L, 63);
   }

   /**
    * Bit 1 picks -1 or defaultValue for clickShareIcon; bits 2, 4, 8, 16 and 32 pick -1 or 0 for
    * the other five fields in declaration order. Example: mask 62 keeps clickShareIcon =
    * defaultValue and sets the other five to -1.
    */
   public ShareTimeStampSet(long defaultValue, int defaultsMask) {
      this((defaultsMask & 1) != 0 ? -1L : defaultValue, (defaultsMask & 2) != 0 ? -1L : 0L, (defaultsMask & 4) != 0 ? -1L : 0L, (defaultsMask & 8) != 0 ? -1L : 0L, (defaultsMask & 16) != 0 ? -1L : 0L, (defaultsMask & 32) != 0 ? -1L : 0L);
   }

   public ShareTimeStampSet(long clickShareIcon, long sharePanelShowAnimStart, long sharePanelShowAnimEnd, long sharePanelDataLoadStart, long sharePanelDataLoadEnd, long sharePanelHeadFullyShow) {
      this.clickShareIcon = clickShareIcon;
      this.sharePanelShowAnimStart = sharePanelShowAnimStart;
      this.sharePanelShowAnimEnd = sharePanelShowAnimEnd;
      this.sharePanelDataLoadStart = sharePanelDataLoadStart;
      this.sharePanelDataLoadEnd = sharePanelDataLoadEnd;
      this.sharePanelHeadFullyShow = sharePanelHeadFullyShow;
   }

   /**
    * A set bit in updatesMask keeps that field from original; a clear bit takes the matching
    * argument, or 0 for clickShareIcon and sharePanelShowAnimEnd, which have no argument. Example:
    * mask 61 (every bit but 2) copies everything except sharePanelShowAnimStart, which takes the
    * new value, so the other three long arguments are ignored.
    */
   public static ShareTimeStampSet copyWith(
         ShareTimeStampSet original,
         long sharePanelShowAnimStart,
         long sharePanelDataLoadStart,
         long sharePanelDataLoadEnd,
         long sharePanelHeadFullyShow,
         int updatesMask) {
      long clickShareIcon = (updatesMask & 1) != 0 ? original.clickShareIcon : 0L;
      long newSharePanelShowAnimStart = (updatesMask & 2) != 0 ? original.sharePanelShowAnimStart : sharePanelShowAnimStart;
      long newSharePanelShowAnimEnd = (updatesMask & 4) != 0 ? original.sharePanelShowAnimEnd : 0L;
      long newSharePanelDataLoadStart = (updatesMask & 8) != 0 ? original.sharePanelDataLoadStart : sharePanelDataLoadStart;
      long newSharePanelDataLoadEnd = (updatesMask & 16) != 0 ? original.sharePanelDataLoadEnd : sharePanelDataLoadEnd;
      long newSharePanelHeadFullyShow = (updatesMask & 32) != 0 ? original.sharePanelHeadFullyShow : sharePanelHeadFullyShow;
      return new ShareTimeStampSet(clickShareIcon, newSharePanelShowAnimStart, newSharePanelShowAnimEnd, newSharePanelDataLoadStart, newSharePanelDataLoadEnd, newSharePanelHeadFullyShow);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ShareTimeStampSet)) {
         return false;
      }
      ShareTimeStampSet that = (ShareTimeStampSet) other;
      if (this.clickShareIcon != that.clickShareIcon) {
         return false;
      }
      if (this.sharePanelShowAnimStart != that.sharePanelShowAnimStart) {
         return false;
      }
      if (this.sharePanelShowAnimEnd != that.sharePanelShowAnimEnd) {
         return false;
      }
      if (this.sharePanelDataLoadStart != that.sharePanelDataLoadStart) {
         return false;
      }
      if (this.sharePanelDataLoadEnd != that.sharePanelDataLoadEnd) {
         return false;
      }
      return this.sharePanelHeadFullyShow == that.sharePanelHeadFullyShow;
   }

   @Override
   public final int hashCode() {
      // Combines the six field hashes with the usual multiply-by-31 chain in the same field order
      // as equals, so equal sets hash alike.
      int result = ViewUtils5.hashLong(this.clickShareIcon);
      result = 31 * result + ViewUtils5.hashLong(this.sharePanelShowAnimStart);
      result = 31 * result + ViewUtils5.hashLong(this.sharePanelShowAnimEnd);
      result = 31 * result + ViewUtils5.hashLong(this.sharePanelDataLoadStart);
      result = 31 * result + ViewUtils5.hashLong(this.sharePanelDataLoadEnd);
      return 31 * result + ViewUtils5.hashLong(this.sharePanelHeadFullyShow);
   }

   @Override
   public final String toString() {
      // Fields appear in declaration order, e.g. ShareTimeStampSet(clickShareIcon=-1,
      // sharePanelShowAnimStart=-1, ...).
      StringBuilder builder = StringBuilderUtils.obtain();
      builder.append("ShareTimeStampSet(clickShareIcon=")
              .append(clickShareIcon)
              .append(", sharePanelShowAnimStart=")
              .append(sharePanelShowAnimStart)
              .append(", sharePanelShowAnimEnd=")
              .append(sharePanelShowAnimEnd)
              .append(", sharePanelDataLoadStart=")
              .append(sharePanelDataLoadStart)
              .append(", sharePanelDataLoadEnd=")
              .append(sharePanelDataLoadEnd)
              .append(", sharePanelHeadFullyShow=")
              .append(sharePanelHeadFullyShow)
              .append(')');
      return StringBuilderUtils.build(builder);
   }
}
