/*
 * Event whose post and postSticky hand the event itself to EventBus2 and return it, so calls can
 * chain.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SurveyBusEvent implements IEvent {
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
