/*
 * Holds a single mutable visibility value, and compares, hashes and prints instances by that value
 * alone.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public final class HostTipInfoItem {
   /**
    * Public and mutable. Changing it on an instance held in a hash-based collection changes its
    * hash code and can leave the entry unfindable.
    */
   public int visibility = 0;

   public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof HostTipInfoItem)) {
         return false;
      } else {
         HostTipInfoItem that = (HostTipInfoItem)other;
         return this.visibility == that.visibility;
      }
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.visibility);
   }

   @Override
   @NotNull
   public String toString() {
       return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MGCoHostTipInfoItem(visibility=").append(this.visibility).append(')'));
   }
}
