/*
 * A Kotlin function reference of arity 0 that calls onDismissed() on the PopupStateMachine it was
 * bound to, and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissedCallbackFunction extends FunctionReferenceBase implements Function0 {
   /**
    * The receiver is typed Object, so a receiver that is not a PopupStateMachine fails with
    * ClassCastException only when invoke runs.
    */
   public DismissedCallbackFunction(Object popupStateMachine) {
      super(0, popupStateMachine, PopupStateMachine.class, "onDismissed", "onDismissed()V", 0);
   }

   @Override
   public final Object invoke() {
      ((PopupStateMachine)this.receiver).onDismissed();
      return Unit.INSTANCE;
   }
}
