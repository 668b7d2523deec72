/*
 * Zero-argument function bound to a TextStickerEditView, for places that expect a Function0.
 * Invoking it works only through the view's editStateRecorder and always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAyButtonRecommendAYListFunction extends BoundFunctionReference implements Function0 {
   @Override
   public final Object invoke() {
      // Records a snapshot of the presenter's current edit state.
      EditStateRecorder recorder = ((TextStickerEditView)this.receiver).editStateRecorder;
      if (recorder != null) {
         // When the view has no recorder nothing happens. stateRecorded is set only after
         // recordedState holds the copy.
         recorder.recordedState = TextStickerEditState.copy(recorder.presenter.editState.value, null, null, null, null, null, null, 63);
         recorder.stateRecorded = true;
      }
      return Unit.INSTANCE;
   }

   public ClickAyButtonRecommendAYListFunction(TextStickerEditView editView) {
      super(0, editView, TextStickerEditView.class, "clickAyButtonRecommendAYList", "clickAyButtonRecommendAYList()V", 0);
   }
}
