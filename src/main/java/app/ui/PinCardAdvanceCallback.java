/*
 * Provides a message callback that calls the handler's onAdvance with null arguments only when the
 * handler's card type is 0. For any other type it does nothing.
 */
package app.ui;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PinCardAdvanceCallback extends _0mlQ implements Function1 {
   public final PinCardBase handler;

   public PinCardAdvanceCallback(PinCardBase handler) {
      super(1);
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object message) {
      int cardType = this.handler.getCardType();
      if (cardType == 0) {
         this.handler.onAdvance(null, null);
      }
      return Unit.INSTANCE;
   }
}
