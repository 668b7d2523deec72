/*
 * Reports an online user state change to a LinkEventListener given as the single callback
 * argument, together with the captured text.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutStateNotifier extends LambdaBase implements Function1 {
   public final String text;
   public final OnlineUserState userState;

   @Override
   public final Object invoke(Object arg) {
      LinkEventListener listener = (LinkEventListener) arg;
      String value = this.text;
      // The argument must be a LinkEventListener, otherwise the cast throws ClassCastException.
      // The state goes through LinkMicMapper.toUserStateCode before it reaches the listener.
      listener.onUserStateChanged(LinkMicMapper.toUserStateCode(this.userState), value);
      return Unit.INSTANCE;
   }

   public LayoutStateNotifier(OnlineUserState userState, String text) {
      super(1);
      this.text = text;
      this.userState = userState;
   }
}
