/*
 * Wraps a StripMusicPreviewComponent as a zero-argument function whose invoke calls its
 * onBackBtnClicked and returns Unit, letting the handler travel as a function value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackBtnClickedRef extends FunctionReferenceBase implements Function0 {
   public BackBtnClickedRef(StripMusicPreviewComponent component) {
      super(0, component, StripMusicPreviewComponent.class, "onBackBtnClicked", "onBackBtnClicked()V", 0);
   }

   @Override
   public Object invoke() {
      ((StripMusicPreviewComponent) this.receiver).onBackBtnClicked();
      return Unit.INSTANCE;
   }
}
