/*
 * Returns the current value of the manager's static effect state key.
 */
package app.ui;

public final class EffectValueReader {
   public static String readCurrentValue() {
      return MultiGuestEffectManager.effectStateKey.getValue();
   }
}
