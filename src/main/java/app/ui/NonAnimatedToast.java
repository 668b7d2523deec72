package app.ui;

/**
 * ToastState holding a string resource id and a page scene. Equality and hashing use both fields,
 * and toString labels the value "NonAnimated".
 */
public final class NonAnimatedToast implements ToastState {
   public final int stringRes;
   public final PageScene scene;

   public NonAnimatedToast(int stringRes, PageScene scene) {
      this.stringRes = stringRes;
      this.scene = scene;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof NonAnimatedToast)) {
         return false;
      } else {
         NonAnimatedToast other = (NonAnimatedToast)o;
         if (this.stringRes != other.stringRes) {
            return false;
         } else {
            // The scene is compared by reference, so equal toasts must share the same scene
            // instance.
            return this.scene == other.scene;
         }
      }
   }

   public int hashCode() {
      // Example: stringRes 3 contributes 93 before the scene hash is added. scene must be
      // non-null.
      return this.stringRes * 31 + this.scene.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("NonAnimated(stringRes=");
      builder.append(this.stringRes);
      builder.append(", scene=");
      builder.append(this.scene);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
