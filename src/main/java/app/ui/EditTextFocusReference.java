/*
 * Callable reference of arity one bound to an AIPlaygroundChipsPresenter: invoke casts its
 * argument to AIToolAnimationEvent, calls onEditTextFocused on the bound receiver and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditTextFocusReference extends FunctionReferenceBase implements Function1 {
   public EditTextFocusReference(AIPlaygroundChipsPresenter presenter) {
      super(1, presenter, AIPlaygroundChipsPresenter.class, "onEditTextFocused", "onEditTextFocused(Lcom/ss/android/ugc/aweme/aigc/aiplayground/panel/state/AIToolAnimationEvent;)V", 0);
   }

   @Override
   public final Object invoke(Object event) {
      // An argument of any other type fails here with ClassCastException.
      AIToolAnimationEvent animationEvent = (AIToolAnimationEvent)event;
      ((AIPlaygroundChipsPresenter)this.receiver).onEditTextFocused(animationEvent);
      return Unit.INSTANCE;
   }
}
