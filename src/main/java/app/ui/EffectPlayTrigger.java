/*
 * Starts playback whenever a value arrives: it reads the current editor state from the preview
 * API's live data and calls play on it.
 */
package app.ui;

public final class EffectPlayTrigger implements ValueCallback2 {

   public final LiveRecorder2 effectsViewModel;

   public EffectPlayTrigger(LiveRecorder2 effectsViewModel) {
      this.effectsViewModel = effectsViewModel;
   }

   @Override
   public final void onValue(int statusCode) {
      EditorState3 state = (EditorState3) effectsViewModel.getEditPreviewApi()
              .getStateLiveData()
              .getValue();

      // The live data may have no state posted yet, in which case nothing is played.
      if (state != null) {
         state.play();
      }
   }
}
