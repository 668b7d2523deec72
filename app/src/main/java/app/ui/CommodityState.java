/*
 * Value-like class with no fields: toString, hashCode and equals all rest on the fixed values
 * false and 0, so every CommodityState equals every other.
 */
package app.ui;

public final class CommodityState {
   @Override
   public final String toString() {
      return StringBuilderUtils.finish(StringBuilderUtils.obtain().append("CommodityState(commodityCardVisible=").append(false)
            .append(", duration=").append(0L).append(')'));
   }

   @Override
   public final int hashCode() {
      return ViewUtils5.hashBoolean(false) * 31 + ViewUtils5.hashLong(0L);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommodityState)) {
         return false;
      } else {
         // Any two instances are equal, matching the constant hashCode.
         return true;
      }
   }
}
