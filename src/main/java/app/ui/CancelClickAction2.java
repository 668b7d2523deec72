/*
 * No-argument Kotlin function reference bound to a RecordFragment; each invoke calls clickCancel
 * on it and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelClickAction2 extends FunctionReferenceBase implements Function0 {
   public CancelClickAction2(RecordFragment fragment) {
      super(0, fragment, RecordFragment.class, "clickCancel", "clickCancel()V", 0);
   }

   @Override
   public final Object invoke() {
      ((RecordFragment)this.receiver).clickCancel();
      return Unit.INSTANCE;
   }
}
