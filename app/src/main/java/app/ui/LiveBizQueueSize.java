/*
 * Mutable value type holding three queue-size counters. Equality, hashing and text output are all
 * built from those three ints.
 */
package app.ui;

public final class LiveBizQueueSize {
   /**
    * All three counters start at 0, and neither constructor assigns them.
    */
   public int giftOuterQueueSize;
   public int imMessageQueueSize;
   public int publicScreenRVSize;

   public LiveBizQueueSize() {
      this(0);
   }

   /**
    * The int argument is ignored, so both constructors give an object whose counters are all 0.
    */
   public LiveBizQueueSize(int unused) {
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LiveBizQueueSize)) {
         return false;
      } else {
         LiveBizQueueSize size = (LiveBizQueueSize) other;
         if (this.imMessageQueueSize != size.imMessageQueueSize) {
            return false;
         } else if (this.publicScreenRVSize != size.publicScreenRVSize) {
            return false;
         } else {
            return this.giftOuterQueueSize == size.giftOuterQueueSize;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: im=1, public=2, gift=3 gives (1*31+2)*31+3 = 1026. Because the fields are public
      // and mutable, changing one after the object is stored in a hash-based collection changes
      // its hash.
      return (this.imMessageQueueSize * 31 + this.publicScreenRVSize) * 31 + this.giftOuterQueueSize;
   }

   @Override
   public final String toString() {
      // Output looks like LiveBizQueueSize(imMessageQueueSize=1, publicScreenRVSize=2,
      // giftOuterQueueSize=3); the builder comes from StringBuilderPool, and release returns the
      // finished string.
      StringBuilder sb = StringBuilderPool.acquire().append("LiveBizQueueSize(imMessageQueueSize=");
      sb.append(this.imMessageQueueSize);
      sb.append(", publicScreenRVSize=");
      sb.append(this.publicScreenRVSize);
      sb.append(", giftOuterQueueSize=");
      sb.append(this.giftOuterQueueSize);
      sb.append(')');
      return StringBuilderPool.release(sb);
   }
}
