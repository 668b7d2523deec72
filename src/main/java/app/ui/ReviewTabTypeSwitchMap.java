/*
 * Maps ReviewTabType ordinals to case numbers: REVIEWS to 1, PROS to 2 and CONS to 3. Slots for
 * other constants stay 0. Because NoSuchFieldError is swallowed, a listed constant that is missing
 * at run time also leaves its slot at 0.
 */
package app.ui;

public final class ReviewTabTypeSwitchMap {
   public static final int[] $SwitchMap$app$ui$ReviewTabType;

   static {
      int[] map = new int[ReviewTabType.values().length];
      try {
         map[ReviewTabType.REVIEWS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ReviewTabType.PROS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[ReviewTabType.CONS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$ReviewTabType = map;
   }
}
