package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StatusEvent3 implements IEvent {
   public final String payload;
   public final boolean sticky;

   /**
    * Bit 1 of defaultsMask forces sticky to false and bit 2 forces payload to null, overriding the
    * passed values. For example, mask 3 gives (false, null).
    */
   public StatusEvent3(boolean sticky, String payload, int defaultsMask) {
      if ((defaultsMask & 1) != 0) {
         sticky = false;
      }

      if ((defaultsMask & 2) != 0) {
         payload = null;
      }

      this.sticky = sticky;
      this.payload = payload;
   }

   @Override
   public IEvent post() {
      // Returns this, so posting can be chained.
      EventBus2.post(this);
      return this;
   }

   @Override
   public IEvent postSticky() {
      EventBus2.postSticky(this);
      return this;
   }
}
