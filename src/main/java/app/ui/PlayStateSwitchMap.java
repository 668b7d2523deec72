/*
 * Maps each PlayState ordinal to a switch case number: MEDIA_ERROR to 1, COMPLETE_PLAY to 2, every
 * other state to 0.
 */
package app.ui;

public final class PlayStateSwitchMap
{
  public static final int[] $SwitchMap$X$PlayState;
  
  static
  {
    int[] ordinals = new int[PlayState.values().length];
    try {
      ordinals[PlayState.MEDIA_ERROR.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[PlayState.COMPLETE_PLAY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$X$PlayState = ordinals;
  }
}
