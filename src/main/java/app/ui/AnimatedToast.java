/*
 * ToastState holding a string resource id and a page scene. Equality and hashing use both fields,
 * and toString labels the value "Animated".
 */
package app.ui;

public final class AnimatedToast implements ToastState {
   public final int stringRes;
   public final PageScene scene;

   public AnimatedToast(int stringRes, PageScene scene) {
      this.stringRes = stringRes;
      this.scene = scene;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof AnimatedToast)) {
         return false;
      } else {
         AnimatedToast other = (AnimatedToast)o;
         if (this.stringRes != other.stringRes) {
            return false;
         } else {
            // The scene is compared by reference, so two toasts are equal only when they share the
            // same scene instance.
            return this.scene == other.scene;
         }
      }
   }

   public int hashCode() {
      // Example: stringRes 5 contributes 155 before the scene hash is added. scene must be
      // non-null here.
      return this.stringRes * 31 + this.scene.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("Animated(stringRes=");
      builder.append(this.stringRes);
      builder.append(", scene=");
      builder.append(this.scene);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
