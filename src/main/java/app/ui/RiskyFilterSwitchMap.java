/*
 * Maps TabType11 ordinals to case numbers 1 to 5 for RISKY, MESSAGE_REQUEST_SPAM, PRIORITY, ALL
 * and ALL_WITHOUT_STORY_REACTIONS; other tabs read 0, and constants missing at runtime are skipped
 * through the NoSuchFieldError catches.
 */
package app.ui;

public final class RiskyFilterSwitchMap {
   public static final int[] $SwitchMap$app$ui$TabType11;

   static {
      int[] tabMap = new int[TabType11.values().length];
      try {
         tabMap[TabType11.RISKY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.MESSAGE_REQUEST_SPAM.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.PRIORITY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.ALL.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.ALL_WITHOUT_STORY_REACTIONS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$TabType11 = tabMap;
   }
}
