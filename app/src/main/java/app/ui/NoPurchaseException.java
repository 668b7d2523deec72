/*
 * Checked exception reached through one shared INSTANCE built in the static initializer, alongside
 * a constant $stable.
 */
package app.ui;

public final class NoPurchaseException extends Exception {
   public static final NoPurchaseException INSTANCE;
   public static final int $stable;

   static {
      INSTANCE = new NoPurchaseException();
      $stable = 8;
   }
}
