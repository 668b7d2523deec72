/*
 * Immutable value with a cleared flag and a withAnim flag. equals compares both flags by value,
 * and hashCode combines them the same way, so equal instances hash alike.
 */
package app.ui;

public final class NearbyClearModelInfo {
   public final boolean cleared;
   public final boolean withAnim;

   public NearbyClearModelInfo(boolean cleared) {
      this.cleared = cleared;
      // The only constructor fixes withAnim to false. As a result, every instance has withAnim
      // false, and equality in practice depends on cleared alone.
      this.withAnim = false;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof NearbyClearModelInfo)) {
         return false;
      } else {
         NearbyClearModelInfo other = (NearbyClearModelInfo)o;
         if (this.cleared != other.cleared) {
            return false;
         } else {
            return this.withAnim == other.withAnim;
         }
      }
   }

   public int hashCode() {
      // Example: cleared true gives hashBoolean(true) * 31 + hashBoolean(false).
      return ViewUtils5.hashBoolean(this.cleared) * 31 + ViewUtils5.hashBoolean(this.withAnim);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("NearbyClearModelInfo(cleared=");
      builder.append(this.cleared);
      builder.append(", withAnim=");
      builder.append(this.withAnim);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
