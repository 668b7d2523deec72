/*
 * Immutable setting holding one slice size. Equality, hash and text form depend only on that size,
 * so instances with the same size are interchangeable as map keys.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public final class SmartSliceSetting {
   public final int sliceSize;

   public SmartSliceSetting(int sliceSize) {
      this.sliceSize = sliceSize;
   }

   public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SmartSliceSetting)) {
         return false;
      } else {
         SmartSliceSetting that = (SmartSliceSetting)other;
         return this.sliceSize == that.sliceSize;
      }
   }

   @Override
   public int hashCode() {
      // The hash is the size value itself, so a size of 64 hashes to 64.
      return Integer.hashCode(this.sliceSize);
   }

   @Override
   @NotNull
   public String toString() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SmartSliceSetting(sliceSize=").append(this.sliceSize).append(')'));
   }
}
