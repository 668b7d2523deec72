/*
 * Maps each ConditionType ordinal to a case number: TEXT to 1, NUM to 2 and TIME to 3.
 */
package app.ui;

// Ordinal lookup table used by switches over ConditionType.
public final class ConditionTypeMapping {
   public static final int[] $SwitchMap$app$ui$ConditionType;

   static {
      int[] table = new int[ConditionType.values().length];
      // A constant missing at run time raises NoSuchFieldError. The error is swallowed, so that
      // slot stays 0 and the other constants still map.
      try {
         table[ConditionType.TEXT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         table[ConditionType.NUM.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         table[ConditionType.TIME.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$ConditionType = table;
   }
}
