/*
 * Immutable value pairing a source type with an inner channel id; equals, hashCode and toString
 * all use both fields.
 */
package app.ui;

public final class CoHostParams {
   public final long innerChannelId;
   public final int sourceType;

   public CoHostParams(int sourceType, long innerChannelId) {
      this.sourceType = sourceType;
      this.innerChannelId = innerChannelId;
   }

   /**
    * Mask bit 0 replaces sourceType with 0, and innerChannelId is always 0 here: (5, 1) gives (0,
    * 0) while (5, 2) gives (5, 0).
    */
   public CoHostParams(int sourceType, int mask) {
      this((mask & 1) != 0 ? 0 : sourceType, 0L);
   }

   public CoHostParams() {
      // Mask 3 has bit 0 set, so the result is sourceType 0 and innerChannelId 0.
      this(0, 3);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CoHostParams)) {
         return false;
      } else {
         CoHostParams params = (CoHostParams)other;
         if (this.sourceType != params.sourceType) {
            return false;
         } else {
            return this.innerChannelId == params.innerChannelId;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.sourceType * 31 + ViewUtils5.hashLong(this.innerChannelId);
   }

   @Override
   public String toString() {
      return StringBuilderUtils.toString(StringBuilderUtils.initialize().append("CoHostParams(sourceType=").append(this.sourceType).append(", innerChannelId=").append(this.innerChannelId).append(')'));
   }
}
