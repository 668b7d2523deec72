/*
 * Builds lookup tables that turn an enum constant's ordinal into a small case number, counting up
 * from 1 in the listed order, so code can switch on PullLocation or MediaType by index. Any
 * constant not assigned here keeps the entry 0.
 */
package app.ui;

public final class EnumSwitchMaps {
   public static final int[] $SwitchMap$app$ui$PullLocation;
   public static final int[] $SwitchMap$app$ui$MediaType;

   static {
      // Sized from values(), so every ordinal present at run time is a valid index.
      int[] pullLocations = new int[PullLocation.values().length];

      // If the constant is absent at run time, reading it throws NoSuchFieldError; catching it
      // leaves that slot at 0 and lets the remaining assignments proceed.
      try {
         pullLocations[PullLocation.LyraxPlayerPullLocation_Init.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         pullLocations[PullLocation.LyraxPlayerPullLocation_Subscribe.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         pullLocations[PullLocation.LyraxPlayerPullLocation_Decode.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         pullLocations[PullLocation.LyraxPlayerPullLocation_Render.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         pullLocations[PullLocation.LyraxPlayerPullLocation_Demux.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$app$ui$PullLocation = pullLocations;

      int[] mediaTypes = new int[MediaType.values().length];

      try {
         mediaTypes[MediaType.VIDEO.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mediaTypes[MediaType.AUDIO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$app$ui$MediaType = mediaTypes;
   }
}
