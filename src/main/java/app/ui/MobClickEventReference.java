/*
 * Callable of arity one bound to an AIPlaygroundChipsPresenter: it casts its argument to a String
 * event name, passes it to mobClickEvent and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MobClickEventReference extends FunctionReferenceBase implements Function1 {
   public MobClickEventReference(AIPlaygroundChipsPresenter presenter) {
      super(1, presenter, AIPlaygroundChipsPresenter.class, "mobClickEvent", "mobClickEvent(Ljava/lang/String;)V", 0);
   }

   @Override
   public final Object invoke(Object event) {
      String eventName = (String)event;
      ((AIPlaygroundChipsPresenter)this.receiver).mobClickEvent(eventName);
      return Unit.INSTANCE;
   }
}
