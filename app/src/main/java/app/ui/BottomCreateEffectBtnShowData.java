/*
 * Immutable pair of flags: whether the button is shown and whether the change is animated. equals
 * and hashCode both use the two flags, so two instances with the same flags are interchangeable as
 * map keys.
 */
package app.ui;

public final class BottomCreateEffectBtnShowData {
   public final boolean show;
   public final boolean withAnim;

   /**
    * Any int argument gives show false and withAnim true. The no-argument constructor reaches the
    * same state by passing 0 here.
    */
   public BottomCreateEffectBtnShowData(int mask) {
      this(false, true);
   }

   public BottomCreateEffectBtnShowData(boolean show, boolean withAnim) {
      this.show = show;
      this.withAnim = withAnim;
   }

   public BottomCreateEffectBtnShowData() {
      this(0);
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof BottomCreateEffectBtnShowData)) {
         return false;
      } else {
         BottomCreateEffectBtnShowData other = (BottomCreateEffectBtnShowData)o;
         if (this.show != other.show) {
            return false;
         } else {
            return this.withAnim == other.withAnim;
         }
      }
   }

   public int hashCode() {
      // Example: show false and withAnim true give hashBoolean(false) * 31 + hashBoolean(true).
      // This matches equals, which also compares both flags.
      return ViewUtils5.hashBoolean(this.show) * 31 + ViewUtils5.hashBoolean(this.withAnim);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("BottomCreateEffectBtnShowData(show=");
      builder.append(this.show);
      builder.append(", withAnim=");
      builder.append(this.withAnim);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
