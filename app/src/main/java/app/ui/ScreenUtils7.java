/*
 * Reads one boolean setting and converts one of two dp values to an int: min uses 5 or 20, mid
 * uses 13 or 30, and max uses 25 or 40, taking the first value when the setting is on. Each getter
 * reads the setting again, so its result follows the setting's current value.
 */
package app.ui;

import kotlin.math.MathKt;

public final class ScreenUtils7 {
  public static final boolean isMoveDownEnabled() {
    return SettingsManager2.getPrimaryProvider()
        .getBoolean(
            31744,
            "enable_record_button_move_down",
            true,
            false);
  }

  public static int getMoveDownMinMs() {
    return MathKt.roundToInt(DpConverter2.dpToPx(isMoveDownEnabled() ? 5 : 20));
  }

  public static int getMoveDownMidMs() {
    return MathKt.roundToInt(DpConverter2.dpToPx(isMoveDownEnabled() ? 13 : 30));
  }

  public static int getMoveDownMaxMs() {
    return MathKt.roundToInt(DpConverter2.dpToPx(isMoveDownEnabled() ? 25 : 40));
  }
}
