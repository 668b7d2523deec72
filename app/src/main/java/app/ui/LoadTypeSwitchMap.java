/*
 * Builds a lookup table from each LoadType ordinal to a case number from 1 to 3, so a switch over
 * LoadType can branch on those numbers.
 */
package app.ui;

public final class LoadTypeSwitchMap {
   public static final int[] $SwitchMap$app$ui$LoadType;

   static {
      int[] mapping = new int[LoadType.values().length];

      try {
         mapping[LoadType.LOTTIE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         // If this constant is missing at runtime, the NoSuchFieldError is swallowed and its slot
         // keeps the default 0.
         ;
      }

      try {
         mapping[LoadType.IMAGE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         mapping[LoadType.INIT_IMAGE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      $SwitchMap$app$ui$LoadType = mapping;
   }
}
