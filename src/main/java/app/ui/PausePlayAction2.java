/*
 * No-argument Kotlin function reference bound to an AudioRecordPanel; each invoke calls pausePlay
 * on the panel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PausePlayAction2 extends FunctionReferenceBase implements Function0 {
   public PausePlayAction2(AudioRecordPanel panel) {
      super(0, panel, AudioRecordPanel.class, "pausePlay", "pausePlay()V", 0);
   }

   @Override
   public final Object invoke() {
      ((AudioRecordPanel)this.receiver).pausePlay();
      return Unit.INSTANCE;
   }
}
