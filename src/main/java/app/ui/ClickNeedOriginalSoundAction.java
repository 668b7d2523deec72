/*
 * No-argument Kotlin function reference bound to an AudioRecordPanel; each invoke calls clearPanel
 * on that panel, then returns Unit to the caller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickNeedOriginalSoundAction extends FunctionReferenceBase implements Function0 {
   public ClickNeedOriginalSoundAction(AudioRecordPanel panel) {
      super(0, panel, AudioRecordPanel.class, "clickNeedOriginalSound", "clickNeedOriginalSound()V", 0);
   }

   @Override
   public final Object invoke() {
      ((AudioRecordPanel)this.receiver).clearPanel();
      return Unit.INSTANCE;
   }
}
