/*
 * No-argument Kotlin function reference bound to an AudioRecordController2; each invoke calls
 * onDurationChanged on that controller and returns Unit to its caller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DurationChangedRecordAction extends FunctionReferenceBase implements Function0 {
   public DurationChangedRecordAction(AudioRecordController2 controller) {
      super(0, controller, AudioRecordController2.class, "onDurationChanged", "onDurationChanged()V", 0);
   }

   @Override
   public final Object invoke() {
      ((AudioRecordController2)this.receiver).onDurationChanged();
      return Unit.INSTANCE;
   }
}
