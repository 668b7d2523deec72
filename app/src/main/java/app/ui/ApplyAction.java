/*
 * Defines the "Apply" action value: every ApplyAction equals every other, a shared INSTANCE is
 * provided, and toString prints "Apply".
 */
package app.ui;

public final class ApplyAction extends MessageRequestAction {
   public static final ApplyAction INSTANCE = new ApplyAction();

   public ApplyAction() {
      super(0);
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof ApplyAction)) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // A fixed hash keeps hashCode consistent with equals, since all instances compare equal.
      return 231197776;
   }

   @Override
   public String toString() {
      return "Apply";
   }
}
