/*
 * Event carrying one string payload. post and postSticky hand it to EventBus2 and return the same
 * instance for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StringEvent3 implements IEvent {
   public final String payload;

   public StringEvent3(String payload) {
      this.payload = payload;
   }

   @Override
   public IEvent post() {
      EventBus2.post(this);
      return this;
   }

   @Override
   public IEvent postSticky() {
      EventBus2.postSticky(this);
      return this;
   }
}
