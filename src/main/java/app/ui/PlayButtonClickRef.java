/*
 * Function1 reference that forwards a Boolean argument to playButtonClick on the bound
 * VoiceEditPresenter and returns its boxed boolean result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PlayButtonClickRef extends FunctionReferenceBase implements Function1 {
   @Override
   public final Object invoke(Object value) {
      // Unboxing makes a null argument throw NullPointerException.
      boolean booleanValue = (Boolean) value;
      return ((VoiceEditPresenter) this.receiver).playButtonClick(booleanValue);
   }

   public PlayButtonClickRef(VoiceEditPresenter presenter) {
      super(1, presenter, VoiceEditPresenter.class, "playButtonClick", "playButtonClick(Z)Z", 0);
   }
}
