/*
 * Turns the global preview switch off or on, but only for feed positions from 0 up to and
 * including Live5vvOptExp.vvIndex(). For example, with an index of 4, position 4 toggles the
 * switch while position 5 or -1 changes nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.Live5vvOptExp;

public final class LiveVvOptimizer implements Marker8 {
  public static final void disablePlaybackForVv(int position) {
    if (position >= 0 && position <= Live5vvOptExp.vvIndex()) {
      PreviewSwitch.INSTANCE.setEnabled(false);
    }
  }

  public static final void enablePlaybackForVv(int position) {
    if (position >= 0 && position <= Live5vvOptExp.vvIndex()) {
      PreviewSwitch.INSTANCE.setEnabled(true);
    }
  }
}
