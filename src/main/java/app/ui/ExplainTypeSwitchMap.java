/*
 * Table indexed by ExplainType ordinal, built once at class load; constants not listed here keep
 * 0.
 */
package app.ui;

public final class ExplainTypeSwitchMap {
   // Maps ExplainType ordinals to switch case labels.
   public static final int[] $SwitchMap$app$ui$ExplainType;

   static {
      int[] map = new int[ExplainType.values().length];
      try {
         // GUIDE_SET_PUBLIC maps to 1 and EXPLAIN_PUBLIC to 2; a NoSuchFieldError for either is
         // ignored, leaving that slot at 0.
         map[ExplainType.GUIDE_SET_PUBLIC.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ExplainType.EXPLAIN_PUBLIC.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$ExplainType = map;
   }
}
