/*
 * Singleton mention-panel state named NeedUpdate; every instance of the class compares equal and
 * hashes to one fixed value.
 */
package app.ui;

public final class NeedUpdateState implements MentionPanelState {
   public static final NeedUpdateState INSTANCE = new NeedUpdateState();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         return !(o instanceof NeedUpdateState) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return 326110911;
   }

   @Override
   public final boolean isReady() {
      // Always false: this class extends only Object and implements only MentionPanelState, which
      // does not extend CameoReady.
      return (Object)this instanceof CameoReady;
   }

   @Override
   public final String toString() {
      return "NeedUpdate";
   }
}
