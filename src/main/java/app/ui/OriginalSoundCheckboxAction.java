/*
 * One-argument Kotlin function reference bound to an AudioRecordPanel; invoke unboxes its argument
 * as a boolean and passes it to setOriginalSoundEnabled.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OriginalSoundCheckboxAction extends FunctionReferenceBase implements Function1 {
   public OriginalSoundCheckboxAction(AudioRecordPanel panel) {
      super(1, panel, AudioRecordPanel.class, "onClickOriginalSoundCheckbox", "onClickOriginalSoundCheckbox(Z)V", 0);
   }

   @Override
   public final Object invoke(Object checked) {
      // Unboxing a null argument throws NullPointerException, and a non-Boolean throws
      // ClassCastException.
      boolean isChecked = (Boolean)checked;
      ((AudioRecordPanel)this.receiver).setOriginalSoundEnabled(isChecked);
      return Unit.INSTANCE;
   }
}
