/*
 * Immutable event carrying the position of a product card cell that was shown. Two events are
 * equal, hash alike and print alike exactly when their positions match.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public final class ProductCardCellShowEvent {
   public final int position;

   public ProductCardCellShowEvent(int position) {
      this.position = position;
   }

   public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ProductCardCellShowEvent)) {
         return false;
      } else {
         ProductCardCellShowEvent that = (ProductCardCellShowEvent)other;
         return this.position == that.position;
      }
   }

   @Override
   public int hashCode() {
      // Integer.hashCode returns the value itself, so position 5 hashes to 5.
      return Integer.hashCode(this.position);
   }

   @Override
   @NotNull
   public String toString() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ProductCardCellShow(position=").append(this.position).append(')'));
   }
}
