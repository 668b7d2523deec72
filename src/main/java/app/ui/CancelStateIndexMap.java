/*
 * Builds, once when the class loads, a table from LinkState ordinals to case numbers: INVITED 1,
 * INVITING 2, CANCELING 3. Every other state reads 0, and so does any of these three whose
 * constant cannot be resolved at run time.
 */
package app.ui;

public final class CancelStateIndexMap {
   public static final int[] $SwitchMap$app$ui$LinkState;

   static {
      int[] map = new int[LinkState.values().length];
      try {
         map[LinkState.INVITED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[LinkState.INVITING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[LinkState.CANCELING.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$LinkState = map;
   }
}
