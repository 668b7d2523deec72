/*
 * Builds a table from TabType11 ordinals to case numbers 1 to 6 for ALL,
 * ALL_WITHOUT_STORY_REACTIONS, BUSINESS, CREATOR, NEW_FOLLOWER and AI_REPLIED; every other tab
 * keeps 0.
 */
package app.ui;

public final class AiReplySwitchMap {
   public static final int[] $SwitchMap$app$ui$TabType11;

   static {
      int[] tabMap = new int[TabType11.values().length];
      try {
         // Each entry has its own try, so a constant missing from the loaded enum throws
         // NoSuchFieldError, which is caught and leaves only that slot 0.
         tabMap[TabType11.ALL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.ALL_WITHOUT_STORY_REACTIONS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.BUSINESS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.CREATOR.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.NEW_FOLLOWER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         tabMap[TabType11.AI_REPLIED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$TabType11 = tabMap;
   }
}
