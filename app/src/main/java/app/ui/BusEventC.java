/*
 * Marker event that posts itself to EventBus2, plain or sticky, returning itself so calls can
 * chain.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BusEventC implements IEvent {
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
