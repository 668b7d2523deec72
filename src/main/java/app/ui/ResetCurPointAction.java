/*
 * No-argument Kotlin function reference bound to an AudioRecordPanel; each invoke calls
 * resetRecordPosition on the panel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetCurPointAction extends FunctionReferenceBase implements Function0 {
   public ResetCurPointAction(AudioRecordPanel panel) {
      super(0, panel, AudioRecordPanel.class, "resetCurPoint", "resetCurPoint()V", 0);
   }

   @Override
   public final Object invoke() {
      ((AudioRecordPanel)this.receiver).resetRecordPosition();
      return Unit.INSTANCE;
   }
}
