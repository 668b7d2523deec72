/*
 * Event that carries a single string. Both post and postSticky hand the event to EventBus2 and
 * return the same instance, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StringEvent2 implements IEvent {
  public final String value;

  public StringEvent2(String value) {
    this.value = value;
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
