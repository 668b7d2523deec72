/*
 * Carries an event name and data string; post and postSticky hand this object to EventBus2's send
 * or sendSticky and return it for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ShareEvent2 implements IEvent {
  public final String name;
  public final String data;

  public ShareEvent2(String eventName, String eventData) {
    name = eventName;
    data = eventData;
  }

  @Override
  public final IEvent post() {
    EventBus2.send(this);
    return this;
  }

  @Override
  public final IEvent postSticky() {
    EventBus2.sendSticky(this);
    return this;
  }
}
