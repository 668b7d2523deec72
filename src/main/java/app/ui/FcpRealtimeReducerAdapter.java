/*
 * Forwards each call to a new FcpRealtimeReducer, so no reducer instance is reused between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class FcpRealtimeReducerAdapter extends LambdaBase implements Function2 {

  public FcpRealtimeReducerAdapter() {
      super(2);
  }

  @Override
  public final Object invoke(Object state, Object action) {
      FcpRealtimeReducer reducer =  new FcpRealtimeReducer();
      return reducer.invoke(state, action);
  }
}
