/*
 * Immutable value of four integer padding sides. equals and hashCode both use all four ints, so
 * equal paddings hash equally and can serve as map or set keys. The no-argument constructor gives
 * zero on every side.
 */
package app.ui;

public final class ImagePadding2 {
   public final int bottom;
   public final int left;
   public final int right;
   public final int top;

   public ImagePadding2() {
      this(0, 0, 0, 0);
   }

   public ImagePadding2(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImagePadding2)) {
         return false;
      } else {
         ImagePadding2 pb = (ImagePadding2)other;
         if (this.left != pb.left) {
            return false;
         } else if (this.top != pb.top) {
            return false;
         } else if (this.right != pb.right) {
            return false;
         } else {
            return this.bottom == pb.bottom;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the sides with multiplier 31 in left, top, right, bottom order; e.g. (1,2,3,4) gives
      // ((1*31+2)*31+3)*31+4 = 31810.
      return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
   }

   @Override
   public String toString() {
      // Output is labelled PnsImagePadding, e.g. PnsImagePadding(left=1, top=2, right=3,
      // bottom=4).
      StringBuilder sb = StringBuilderUtils.newStringBuilder().append("PnsImagePadding(left=");
      sb.append(this.left).append(", top=").append(this.top).append(", right=").append(this.right).append(", bottom=").append(this.bottom).append(')');
      return StringBuilderUtils.build(sb);
   }
}
