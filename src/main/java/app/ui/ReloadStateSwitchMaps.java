/*
 * Builds lookup tables that map the ordinals of FeedUpdateType and ReloadState constants to
 * 1-based case numbers for switch statements. Each array is sized by its enum's value count, so
 * any constant not listed keeps 0. Each assignment sits in its own try block, so a constant
 * missing at run time raises NoSuchFieldError only for that entry and the others are still filled.
 */
package app.ui;

public final class ReloadStateSwitchMaps {
   public static final int[] $SwitchMap$app$ui$FeedUpdateType;
   public static final int[] $SwitchMap$app$ui$ReloadState;

   static {
      int[] updateTypes = new int[FeedUpdateType.values().length];
      try {
         updateTypes[FeedUpdateType.IDLE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         updateTypes[FeedUpdateType.WAIT_CACHE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         updateTypes[FeedUpdateType.DIRECT_UPDATE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         updateTypes[FeedUpdateType.CANCEL.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$FeedUpdateType = updateTypes;
      int[] reloadStates = new int[ReloadState.values().length];
      try {
         reloadStates[ReloadState.IDLE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         reloadStates[ReloadState.REQUESTING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         reloadStates[ReloadState.SUCCESS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         reloadStates[ReloadState.EMPTY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         reloadStates[ReloadState.FAIL.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$ReloadState = reloadStates;
   }
}
