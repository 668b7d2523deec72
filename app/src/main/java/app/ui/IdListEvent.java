/*
 * Event carrying a list of long ids; post and postSticky hand this instance to EventBus2 and
 * return it for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

import java.util.List;

public final class IdListEvent implements IEvent {
   public final List<Long> ids;

   public IdListEvent(List<Long> ids) {
      this.ids = ids;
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
