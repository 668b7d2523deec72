/*
 * Wraps a StripMusicPreviewComponent as a zero-argument function whose invoke calls its
 * onPostBtnClicked and returns Unit, so the handler can be passed as a value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostBtnClickedRef extends FunctionReferenceBase implements Function0 {
   public PostBtnClickedRef(StripMusicPreviewComponent component) {
      super(0, component, StripMusicPreviewComponent.class, "onPostBtnClicked", "onPostBtnClicked()V", 0);
   }

   @Override
   public Object invoke() {
      ((StripMusicPreviewComponent) this.receiver).onPostBtnClicked();
      return Unit.INSTANCE;
   }
}
