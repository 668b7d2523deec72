/*
 * No-argument Kotlin function reference bound to a RecordFragment; each invoke calls clickVolume
 * on it and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickVolumeAction extends FunctionReferenceBase implements Function0 {
   public ClickVolumeAction(RecordFragment fragment) {
      super(0, fragment, RecordFragment.class, "clickVolume", "clickVolume()V", 0);
   }

   @Override
   public final Object invoke() {
      ((RecordFragment)this.receiver).clickVolume();
      return Unit.INSTANCE;
   }
}
