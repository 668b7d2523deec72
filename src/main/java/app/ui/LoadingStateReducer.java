/*
 * Reducer that returns a copy of the given SubOnlyLiveVipListState made by copy$default with a
 * fresh LoadingState2.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LoadingStateReducer extends LambdaBase implements Function1 {
   public LoadingStateReducer() {
      super(1);
   }

   @Override
   public final Object invoke(Object state) {
      return SubOnlyLiveVipListState.copy$default((SubOnlyLiveVipListState)state, 0, new LoadingState2<>(), null, null, 0, null, null, 125);
   }
}
