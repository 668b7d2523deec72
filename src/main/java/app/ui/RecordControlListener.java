/*
 * Handles record-control callbacks for one DockBarFragment. Only onStart does anything; onEvent,
 * onPause and onState are empty.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.gamora.recorder.control.DockBarFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecordControlListener implements RecordControlCallback {
  public final DockBarFragment recorderControl;

  public RecordControlListener(DockBarFragment recorderControl) {
    this.recorderControl = recorderControl;
  }

  @Override
  public final void onEvent(int i, Object obj, Function0<Unit> function0) {
  }

  @Override
  public final void onPause() {
  }

  @Override
  public final void onStart() {
    // The slideOutPlayed flag makes the slide-out run only once per fragment. Later onStart calls
    // skip it, because nothing here sets the flag back to false.
    if (!recorderControl.slideOutPlayed) {
      View backgroundView = recorderControl.getBackgroundView();
      // Animates the background view using the carousel width, with both long arguments set to
      // zero.
      ViewSlideHelper.animateSlideOut(recorderControl.getCarrouselWidth(), 0L,
          0L, backgroundView);
      recorderControl.slideOutPlayed = true;
    }
  }

  @Override
  public final void onState(int i) {
  }
}
