/*
 * Builds, once when the class loads, a table from LinkState ordinals to case numbers: INVITED 1,
 * INVITING 2, APPLIED 3, APPLYING 4, LINKED 5. Every other state reads 0. A constant that cannot
 * be resolved at run time throws NoSuchFieldError, which is caught, so its slot also stays 0.
 */
package app.ui;

public final class LinkStateOrdinalMap {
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
         map[LinkState.APPLIED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[LinkState.APPLYING.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[LinkState.LINKED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$LinkState = map;
   }
}
