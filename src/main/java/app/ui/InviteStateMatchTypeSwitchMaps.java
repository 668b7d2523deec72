/*
 * Builds two ordinal-indexed int arrays. One maps InviteState RECEIVED and ACCEPTED to cases 1 and
 * 2, and the other maps MatchType CATCH_BEANS and TAKE_THE_STAGE to cases 1 and 2.
 */
package app.ui;

public final class InviteStateMatchTypeSwitchMaps {
   public static final int[] $SwitchMap$app$ui$InviteState;
   public static final int[] $SwitchMap$app$ui$MatchType;

   static {
      int[] stateMap = new int[InviteState.values().length];
      try {
         stateMap[InviteState.RECEIVED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         stateMap[InviteState.ACCEPTED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$InviteState = stateMap;
      // The MatchType numbering here puts CATCH_BEANS first, so case numbers mean different
      // constants from one array to another.
      int[] matchTypeMap = new int[MatchType.values().length];
      try {
         matchTypeMap[MatchType.MATCH_TYPE_CATCH_BEANS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         matchTypeMap[MatchType.MATCH_TYPE_TAKE_THE_STAGE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$MatchType = matchTypeMap;
   }
}
