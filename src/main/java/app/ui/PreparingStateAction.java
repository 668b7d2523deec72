/*
 * A Function0 that captures a dispatcher and one LinkUser and, when run, sets that user's state to
 * StatePreparing through the dispatcher's presenter.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class PreparingStateAction extends _0mlQ implements Function0 {
   public final SessionEventDispatcher dispatcher;
   public final LinkUser user;

   public PreparingStateAction(SessionEventDispatcher dispatcher, LinkUser user) {
      super(0);
      this.dispatcher = dispatcher;
      this.user = user;
   }

   // Moves the user into the preparing state.
   @Override
   public final Object invoke() {
      // The presenter provider is invoked on every run, so the presenter is fetched at call time,
      // not at construction.
      this.dispatcher.presenterProvider.invoke().updateUserState(LinkUserState.StatePreparing, this.user);
      return Unit.INSTANCE;
   }
}
