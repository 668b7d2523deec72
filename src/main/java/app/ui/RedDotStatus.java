package app.ui;

/**
 * Immutable pairing of a conversation action with a flag saying whether a red dot may show. equals
 * and hashCode use both fields.
 */
public final class RedDotStatus {
   public final ConversationAction scene;
   public final boolean canShow;

   public RedDotStatus(ConversationAction scene, boolean canShow) {
      this.scene = scene;
      this.canShow = canShow;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof RedDotStatus)) {
         return false;
      } else {
         RedDotStatus other = (RedDotStatus)o;
         // scene is compared by reference, so equal statuses must share the same action instance.
         if (this.scene != other.scene) {
            return false;
         } else {
            return this.canShow == other.canShow;
         }
      }
   }

   public int hashCode() {
      // Example: the scene hash h and canShow true give h * 31 + hashBoolean(true). scene must be
      // non-null.
      return this.scene.hashCode() * 31 + ViewUtils5.hashBoolean(this.canShow);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("RedDotStatus(scene=");
      builder.append(this.scene);
      builder.append(", canShow=");
      builder.append(this.canShow);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
