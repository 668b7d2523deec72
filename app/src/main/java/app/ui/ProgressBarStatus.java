/*
 * Immutable value holding a toolbar progress bar's type and its show and animation flags, compared
 * and hashed by all three fields.
 */
package app.ui;

public final class ProgressBarStatus {
   public final int type;
   public final boolean isShow;
   public final boolean hasAnim;

   /**
    * This no-argument constructor is the only one, so every instance is type 1800, hidden and not
    * animated, and all instances are equal.
    */
   public ProgressBarStatus() {
      this.type = 1800;
      this.isShow = false;
      this.hasAnim = false;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProgressBarStatus)) {
         return false;
      } else {
         ProgressBarStatus status = (ProgressBarStatus)other;
         if (this.type != status.type) {
            return false;
         } else if (this.isShow != status.isShow) {
            return false;
         } else {
            return this.hasAnim == status.hasAnim;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the same three fields that equals compares, with multiplier 31, so equal
      // instances always hash alike.
      return (this.type * 31 + ViewUtils5.hashBoolean(this.isShow)) * 31 + ViewUtils5.hashBoolean(this.hasAnim);
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder().append("ToolBarItemProgressBarStatus(type=");
      builder.append(this.type);
      builder.append(", isShow=");
      builder.append(this.isShow);
      builder.append(", hasAnim=");
      builder.append(this.hasAnim);
      builder.append(')');
      return StringBuilderUtils.buildString(builder);
   }
}
