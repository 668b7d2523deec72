/*
 * Field-less class whose toString prints fixed zeros under the label CursorData and whose
 * instances all compare equal.
 */
package app.ui;

public final class CursorPageData {
   @Override
   public final String toString() {
      return StringBuilderUtils.finish(StringBuilderUtils.obtain().append("CursorData(cursor=").append(0).append(", count=").append(0).append(')'));
   }

   @Override
   public final int hashCode() {
      // Constant, consistent with equals treating all instances as equal.
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CursorPageData)) {
         return false;
      } else {
         return true;
      }
   }
}
