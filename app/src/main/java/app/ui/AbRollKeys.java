/*
 * Singleton LogTag12 subclass built with the key "abRoll" and a null second argument.
 */
package app.ui;

public final class AbRollKeys extends LogTag12 {
   public static final AbRollKeys INSTANCE = new AbRollKeys();

   public AbRollKeys() {
      super("abRoll", null);
   }
}
