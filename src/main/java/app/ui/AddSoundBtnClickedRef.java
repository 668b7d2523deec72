/*
 * Wraps a StripMusicPreviewComponent as a zero-argument function whose invoke calls its
 * onAddSoundBtnClicked and returns Unit, so the click handler can be passed around as a value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddSoundBtnClickedRef extends FunctionReferenceBase implements Function0 {
   public AddSoundBtnClickedRef(StripMusicPreviewComponent component) {
      super(0, component, StripMusicPreviewComponent.class, "onAddSoundBtnClicked", "onAddSoundBtnClicked()V", 0);
   }

   @Override
   public Object invoke() {
      ((StripMusicPreviewComponent) this.receiver).onAddSoundBtnClicked();
      return Unit.INSTANCE;
   }
}
