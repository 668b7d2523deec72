/*
 * Event carrying an onEnd callback and an animated flag. post and postSticky hand it to EventBus2
 * and return the same instance, so it can be built and posted in one expression.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabCallbackEvent implements IEvent {
   public final boolean animated;
   public final Function0<Unit> onEnd;

   public TabCallbackEvent(Function0 onEnd, boolean animated) {
      this.onEnd = onEnd;
      this.animated = animated;
   }

   @Override
   public final IEvent post() {
      EventBus2.post(this);
      return this;
   }

   @Override
   public final IEvent postSticky() {
      EventBus2.postSticky(this);
      return this;
   }
}
