/*
 * Kotlin function reference bound to a ChooseAiContentFragment's goToAiSelfCreation(int); the
 * generic invoke unboxes its Number argument to int, calls through to the fragment and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiCreationNavigator extends FunctionReferenceBase implements Function1 {
   public AiCreationNavigator(ChooseAiContentFragment fragment) {
      super(1, fragment, ChooseAiContentFragment.class, "goToAiSelfCreation", "goToAiSelfCreation(I)V", 0);
   }

   @Override
   public Object invoke(Object value) {
      this.invoke(((Number)value).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(int index) {
      ((ChooseAiContentFragment)this.receiver).goToAiSelfCreation(index);
   }
}
