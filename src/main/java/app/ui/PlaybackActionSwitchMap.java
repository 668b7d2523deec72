/*
 * Maps PlaybackAction ordinals to case numbers 1 through 6, in the order UNDO, REDO, PLAY_PAUSE,
 * FULL_SCREEN, KEY_FRAME and TIME_PROGRESS.
 */
package app.ui;

public final class PlaybackActionSwitchMap {
   public static final int[] $SwitchMap$app$ui$PlaybackAction;

   static {
      // The array is sized by values().length, so every ordinal has a slot, and any constant not
      // listed here stays 0.
      int[] ordinals = new int[PlaybackAction.values().length];
      // Each assignment is guarded on its own, so one missing constant does not stop the others
      // from being filled.
      try {
         ordinals[PlaybackAction.UNDO.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[PlaybackAction.REDO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[PlaybackAction.PLAY_PAUSE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[PlaybackAction.FULL_SCREEN.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[PlaybackAction.KEY_FRAME.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[PlaybackAction.TIME_PROGRESS.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$PlaybackAction = ordinals;
   }
}
