/*
 * Immutable value holding one int size, compared and hashed by that value alone, so two instances
 * with equal size are interchangeable as map keys. toString builds its text in a pooled builder
 * and releases it.
 */
package app.ui;

public final class FixedWidthCallback implements PlaceholderInterface3 {
   public final int size;

   public FixedWidthCallback(int size) {
      this.size = size;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof FixedWidthCallback) ? false : this.size == ((FixedWidthCallback)other).size;
      }
   }

   @Override
   public final int hashCode() {
      return this.size;
   }

   @Override
   public final String toString() {
      return StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("HorizontalGroupInfo(size=").append(this.size).append(')'));
   }
}
