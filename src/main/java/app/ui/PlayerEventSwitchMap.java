/*
 * Lookup table from a PlayerEvent ordinal to a switch case number. Four events map to 1 through 4,
 * and every other ordinal stays 0. Each entry is guarded separately, so an event constant missing
 * at run time leaves its slot at 0 without breaking the others.
 */
package app.ui;

public final class PlayerEventSwitchMap {
  public static final int[] $SwitchMap$app$ui$PlayerEvent;

  static {
    int[] map = new int[PlayerEvent.values().length];
    try {
      map[PlayerEvent.BUFFERING_START.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[PlayerEvent.BUFFERING_END.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[PlayerEvent.MEDIA_ERROR.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[PlayerEvent.VIDEO_SIZE_CHANGED.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$ui$PlayerEvent = map;
  }
}
