/*
 * One-argument Kotlin function reference bound to an AudioRecordPresenterImpl; invoke unboxes its
 * argument and forwards the boolean to onClickOriginalSoundCheckbox, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OriginalSoundCheckboxHandler extends FunctionReferenceBase implements Function1 {
   public OriginalSoundCheckboxHandler(AudioRecordPresenterImpl presenter) {
      super(1, presenter, AudioRecordPresenterImpl.class, "onClickOriginalSoundCheckbox", "onClickOriginalSoundCheckbox(Z)V", 0);
   }

   @Override
   public final Object invoke(Object checked) {
      // The argument must be a non-null Boolean: null fails unboxing with NullPointerException.
      boolean isChecked = (Boolean)checked;
      ((AudioRecordPresenterImpl)this.receiver).onClickOriginalSoundCheckbox(isChecked);
      return Unit.INSTANCE;
   }
}
