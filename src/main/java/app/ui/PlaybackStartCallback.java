/*
 * On each action, posts a playback-start event on the page state, first stamping the start time
 * when a setting allows.
 */
package app.ui;

import kotlin.Unit;

public final class PlaybackStartCallback implements ActionCallback {
   public final EditHostB pageState;

   public PlaybackStartCallback(EditHostB pageState) {
      super();
      this.pageState = pageState;
   }

   @Override
   public final void onAction() {
      // The time is recorded only when the lazy setting is true; the event posts either way.
      if ((Boolean)LazySetting.value.getValue()) {
         this.pageState.playbackStartTime = System.currentTimeMillis();
      }

      this.pageState.playbackStartEvent.postValue(Unit.INSTANCE);
   }
}
