/*
 * No-argument Kotlin function reference bound to an AudioRecordPresenterImpl; each invoke runs
 * clickDone on that presenter and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDoneAction extends FunctionReferenceBase implements Function0 {
   public ClickDoneAction(AudioRecordPresenterImpl presenter) {
      super(0, presenter, AudioRecordPresenterImpl.class, "clickDone", "clickDone()V", 0);
   }

   @Override
   public final Object invoke() {
      ((AudioRecordPresenterImpl)this.receiver).clickDone();
      return Unit.INSTANCE;
   }
}
