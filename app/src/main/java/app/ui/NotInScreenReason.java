/*
 * Invalid-view reason whose string is not_in_screen, shared through INSTANCE.
 */
package app.ui;

public final class NotInScreenReason extends InvalidReason {
   public static final NotInScreenReason INSTANCE = new NotInScreenReason();

   public NotInScreenReason() {
      super("not_in_screen");
   }
}
