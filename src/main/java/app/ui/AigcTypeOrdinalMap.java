/*
 * Builds a table once, at class load, that maps each AigcEventType ordinal to a case number.
 */
package app.ui;

public final class AigcTypeOrdinalMap {
   /**
    * AIGC_CREATE maps to 1, AIGC_EDIT to 2 and AIGC_PUBLISHED to 3; any other constant stays 0.
    */
   public static final int[] $SwitchMap$app$ui$AigcEventType;

   static {
      int[] ordinals = new int[AigcEventType.values().length];
      // Constants missing at runtime are skipped
      try {
         ordinals[AigcEventType.AIGC_CREATE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         ordinals[AigcEventType.AIGC_EDIT.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         ordinals[AigcEventType.AIGC_PUBLISHED.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$app$ui$AigcEventType = ordinals;
   }
}
