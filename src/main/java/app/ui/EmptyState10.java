/*
 * Singleton mention-panel state named Empty; every instance of the class compares equal and all
 * share one fixed hash code.
 */
package app.ui;

public final class EmptyState10 implements MentionPanelState {
   public static final EmptyState10 INSTANCE = new EmptyState10();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         return !(o instanceof EmptyState10) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return -1049050227;
   }

   @Override
   public final boolean isReady() {
      // Always false: this class extends only Object and implements only MentionPanelState, which
      // does not extend CameoReady.
      return (Object)this instanceof CameoReady;
   }

   @Override
   public final String toString() {
      return "Empty";
   }
}
