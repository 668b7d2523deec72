/*
 * Event that carries a long timestamp. Both post and postSticky hand the event to EventBus2 and
 * return the same instance, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class LongEvent implements IEvent {
  public final long timestamp;

  public LongEvent(long timestamp) {
    this.timestamp = timestamp;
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
