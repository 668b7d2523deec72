/*
 * Kotlin function reference bound to an ItemCollection: invoke passes its one argument to add,
 * drops add's boolean result and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddItemAction extends CallableReferenceImpl implements Function1 {
   public AddItemAction(ItemCollection items) {
      super(1, items, ItemCollection.class, "add", "add(Ljava/lang/Object;)Z", 8);
   }

   @Override
   public final Object invoke(Object item) {
      ((ItemCollection)this.receiver).add(item);
      return Unit.INSTANCE;
   }
}
