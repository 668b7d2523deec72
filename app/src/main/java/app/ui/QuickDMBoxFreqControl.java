/*
 * Immutable value holding a fetched-from-Keva flag, a global count, a daily count and a last
 * update time, with value-based equals, hashCode and toString. The static copy helper builds a new
 * instance from an original plus replacement values, so callers change state by swapping whole
 * objects instead of mutating fields.
 */
package app.ui;

public final class QuickDMBoxFreqControl {
   public final boolean hasFetchedFromKeva;
   public final int globalCount;
   public final int dailyCount;
   public final long lastUpdateTime;

   /**
    * The mask argument is ignored, so every instance built here starts unfetched, with both counts
    * and the time at zero.
    */
   public QuickDMBoxFreqControl(int mask) {
      this(false, 0, 0, 0L);
   }

   public QuickDMBoxFreqControl(boolean hasFetchedFromKeva, int globalCount, int dailyCount, long lastUpdateTime) {
      super();
      this.hasFetchedFromKeva = hasFetchedFromKeva;
      this.globalCount = globalCount;
      this.dailyCount = dailyCount;
      this.lastUpdateTime = lastUpdateTime;
   }

   // Set bits in mask keep the original's value; with bit 1 clear the copy is marked as fetched from Keva.
   public static QuickDMBoxFreqControl copy(QuickDMBoxFreqControl original, int globalCount, int dailyCount, long lastUpdateTime, int mask) {
      boolean hasFetchedFromKeva = (mask & 1) != 0 ? original.hasFetchedFromKeva : true;

      // Example: mask 6 keeps globalCount and dailyCount from the original and takes
      // lastUpdateTime from the argument. It sets hasFetchedFromKeva to true because bit 1 is
      // clear.
      if ((mask & 2) != 0) {
         globalCount = original.globalCount;
      }

      if ((mask & 4) != 0) {
         dailyCount = original.dailyCount;
      }

      if ((mask & 8) != 0) {
         lastUpdateTime = original.lastUpdateTime;
      }

      return new QuickDMBoxFreqControl(hasFetchedFromKeva, globalCount, dailyCount, lastUpdateTime);
   }

   /**
    * Delegates to the mask constructor, so it yields the same all-default state.
    */
   public QuickDMBoxFreqControl() {
      this(0);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder().append("QuickDMBoxFreqControl(hasFetchedFromKeva=").append(this.hasFetchedFromKeva).append(", globalCount=").append(this.globalCount).append(", dailyCount=");
      builder.append(this.dailyCount).append(", lastUpdateTime=");
      builder.append(this.lastUpdateTime).append(')');
      return StringBuilderUtils.build(builder);
   }

   @Override
   public int hashCode() {
      // Folds the four fields with a multiply-by-31 chain, so objects that are equal under equals
      // also hash alike.
      return ((HashUtils.hashBoolean(this.hasFetchedFromKeva) * 31 + this.globalCount) * 31 + this.dailyCount) * 31 + HashUtils.hashLong(this.lastUpdateTime);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QuickDMBoxFreqControl)) {
         return false;
      } else {
         QuickDMBoxFreqControl that = (QuickDMBoxFreqControl)other;
         if (this.hasFetchedFromKeva != that.hasFetchedFromKeva) {
            return false;
         } else if (this.globalCount != that.globalCount) {
            return false;
         } else if (this.dailyCount != that.dailyCount) {
            return false;
         } else {
            return this.lastUpdateTime == that.lastUpdateTime;
         }
      }
   }
}
