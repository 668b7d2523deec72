/*
 * Immutable value holding one int index; equals compares only the index and hashCode returns it
 * directly, so equal indexes give equal hashes. toString formats through a pooled builder that is
 * released after use.
 */
package app.ui;

public final class SegmentIndexCallback implements PlaceholderInterface3 {
   public final int index;

   public SegmentIndexCallback(int index) {
      this.index = index;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SegmentIndexCallback) ? false : this.index == ((SegmentIndexCallback)other).index;
      }
   }

   @Override
   public final int hashCode() {
      return this.index;
   }

   @Override
   public final String toString() {
      return StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("HorizontalItemInfo(index=").append(this.index).append(')'));
   }
}
