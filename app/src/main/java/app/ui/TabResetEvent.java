/*
 * Event with no fields; post and postSticky send it through EventBus2 and return itself.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class TabResetEvent implements IEvent {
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
