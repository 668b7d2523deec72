/*
 * No-argument Kotlin function reference bound to an AudioRecordPanel; each invoke calls
 * pauseThenRefresh on the panel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDoneHandler extends FunctionReferenceBase implements Function0 {
   public ClickDoneHandler(AudioRecordPanel panel) {
      super(0, panel, AudioRecordPanel.class, "clickDone", "clickDone()V", 0);
   }

   @Override
   public final Object invoke() {
      ((AudioRecordPanel)this.receiver).pauseThenRefresh();
      return Unit.INSTANCE;
   }
}
