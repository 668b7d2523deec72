/*
 * Immutable value holding a default, maximum and minimum bitrate, compared and hashed field by
 * field so two ranges with equal numbers count as equal.
 */
package app.ui;

public final class BitrateRange {
   public final int defaultBitrate;
   public final int maxBitrate;
   public final int minBitrate;

   public BitrateRange(int defaultBitrate, int maxBitrate, int minBitrate) {
      super();
      this.defaultBitrate = defaultBitrate;
      this.maxBitrate = maxBitrate;
      this.minBitrate = minBitrate;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BitrateRange)) {
         return false;
      } else {
         BitrateRange range = (BitrateRange)other;
         if (this.defaultBitrate != range.defaultBitrate) {
            return false;
         } else if (this.maxBitrate != range.maxBitrate) {
            return false;
         } else {
            return this.minBitrate == range.minBitrate;
         }
      }
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier mix over default, max and min in that order; for example (1, 2, 3)
      // gives (1*31+2)*31+3 = 1026.
      return (this.defaultBitrate * 31 + this.maxBitrate) * 31 + this.minBitrate;
   }

   @Override
   public String toString() {
      // The label prefix is fixed text, while the three numbers follow in the same order as the
      // constructor takes them.
      return "VeLivePusherAdjustBitrate(defaultBitrate=" + this.defaultBitrate + ", maxBitrate=" + this.maxBitrate + ", minBitrate=" + this.minBitrate + ')';
   }
}
