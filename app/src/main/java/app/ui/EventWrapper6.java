/*
 * Event carrying one immutable boolean; post and postSticky hand it to EventBus2 and return the
 * same instance so calls can chain.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class EventWrapper6 implements IEvent {
   public final boolean flag;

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

   public EventWrapper6(boolean flag) {
      this.flag = flag;
   }
}
