/*
 * No-argument function reference that calls checkWhetherHasValidEffectData on the recorder it was
 * built with and returns the result boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CheckValidEffectDataFunction extends FunctionReferenceBase implements Function0 {
   public CheckValidEffectDataFunction(LiveRecorder2 recorder) {
      super(0, recorder, LiveRecorder2.class, "checkWhetherHasValidEffectData", "checkWhetherHasValidEffectData()Z", 0);
   }

   @Override
   public final Object invoke() {
      return ((LiveRecorder2)this.receiver).checkWhetherHasValidEffectData();
   }
}
