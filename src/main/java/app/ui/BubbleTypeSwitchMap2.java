/*
 * Builds a table once, when the class loads, that maps each EnumBubbleType ordinal to a case
 * number from 1 to 6 for switch statements over that enum.
 */
package app.ui;

/**
 * Maps EnumBubbleType constants to the case indices used by switch statements.
 */
public final class BubbleTypeSwitchMap2 {
   public static final int[] $SwitchMap$app$ui$EnumBubbleType;

   static {
      // The array covers every constant, and any constant not listed here keeps 0, which matches
      // no case.
      int[] iArr = new int[EnumBubbleType.values().length];
      try {
         // Each assignment catches NoSuchFieldError, so a constant missing at runtime leaves its
         // slot at 0 instead of failing class initialization.
         iArr[EnumBubbleType.TIMER_LONG_BUBBLE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         iArr[EnumBubbleType.SHAPE_BUBBLE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         iArr[EnumBubbleType.COUNTDOWN_BUBBLE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         iArr[EnumBubbleType.NORMAL_SHAPE_BUBBLE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         iArr[EnumBubbleType.REMINDER_BUBBLE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         iArr[EnumBubbleType.ANTI_FRAUD_BUBBLE.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$EnumBubbleType = iArr;
   }
}
