/*
 * Invalid-view reason whose string is invalid_opacity, shared through INSTANCE.
 */
package app.ui;

public final class InvalidOpacityReason extends InvalidReason {
   public static final InvalidOpacityReason INSTANCE = new InvalidOpacityReason();

   public InvalidOpacityReason() {
      super("invalid_opacity");
   }
}
