/*
 * Invalid-view reason whose string is no_super_view, shared through INSTANCE.
 */
package app.ui;

public final class NoSuperViewReason extends InvalidReason {
   public static final NoSuperViewReason INSTANCE = new NoSuperViewReason();

   public NoSuperViewReason() {
      super("no_super_view");
   }
}
