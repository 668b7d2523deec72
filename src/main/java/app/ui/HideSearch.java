/*
 * Event carrying a category id. Two instances are equal exactly when their ids match, and the id
 * is also the hash.
 */
package app.ui;

public final class HideSearch extends AbstractSingletonBase {
   public final int categoryId;

   public HideSearch(int categoryId) {
      this.categoryId = categoryId;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         // A null argument or a different class falls through to false.
         if (o instanceof HideSearch) {
            HideSearch other = (HideSearch)o;
            if (this.categoryId == other.categoryId) {
               return true;
            }
         }

         return false;
      }
   }

   public int hashCode() {
      // Using the id itself as the hash keeps hashCode consistent with the id-only equality.
      return this.categoryId;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("HideSearch(categoryId=");
      builder.append(this.categoryId);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
