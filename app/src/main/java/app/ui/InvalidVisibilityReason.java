/*
 * Invalid-view reason whose string is invalid_visibility, shared through INSTANCE.
 */
package app.ui;

public final class InvalidVisibilityReason extends InvalidReason {
   public static final InvalidVisibilityReason INSTANCE = new InvalidVisibilityReason();

   public InvalidVisibilityReason() {
      super("invalid_visibility");
   }
}
