/*
 * Wraps CollageEditPanel.onEnterAnimatorStart as a no-argument Kotlin function that calls it on
 * the panel given at construction and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnterAnimatorStartFunction extends FunctionReferenceBase implements Function0 {
   public EnterAnimatorStartFunction(CollageEditPanel panel) {
      super(0, panel, CollageEditPanel.class, "onEnterAnimatorStart", "onEnterAnimatorStart()V", 0);
   }

   @Override
   public final Object invoke() {
      ((CollageEditPanel)this.receiver).onEnterAnimatorStart();
      return Unit.INSTANCE;
   }
}
