/*
 * No-argument Kotlin function reference bound to a RecordFragment; each invoke calls
 * onDurationChanged on the fragment and returns Unit to its caller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DurationChangedPlayerAction extends FunctionReferenceBase implements Function0 {
   public DurationChangedPlayerAction(RecordFragment fragment) {
      super(0, fragment, RecordFragment.class, "onDurationChanged", "onDurationChanged()V", 0);
   }

   @Override
   public final Object invoke() {
      ((RecordFragment)this.receiver).onDurationChanged();
      return Unit.INSTANCE;
   }
}
